/*
 * Wraps the fragment_login_main layout, whose root must be a LinearLayout, and holds two child
 * views found once by id.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ralterix.android.esexplorer.R;

public final class FragmentLoginMainBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView btnPhoneLogin;
  public final QMUITopBarLayout topBarLayout;

  private FragmentLoginMainBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.btnPhoneLogin = rootView.findViewById(R.id.btn_phone_login);
    this.topBarLayout = rootView.findViewById(R.id.top_bar_layout);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentLoginMainBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent to interpret them, so they
    // are not applied, and the caller must add the returned root to a container itself.
    return new FragmentLoginMainBinding((LinearLayout) inflater.inflate(R.layout.fragment_login_main, null, false));
  }
}
