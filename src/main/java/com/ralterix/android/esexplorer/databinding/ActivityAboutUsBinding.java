/*
 * Keeps typed references to the about screen's version text and top bar. Each is found once in a
 * root LinearLayout that is inflated without a parent.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ralterix.android.esexplorer.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView appVersion;
  public final QMUITopBarLayout topBarLayout;

  private ActivityAboutUsBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // findViewById returns null when the layout has no view with that id, so these fields may be
    // null.
    this.appVersion = rootView.findViewById(R.id.app_version);
    this.topBarLayout = rootView.findViewById(R.id.top_bar_layout);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAboutUsBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are dropped, and the caller must attach the
    // root itself.
    return new ActivityAboutUsBinding((LinearLayout) inflater.inflate(R.layout.activity_about_us, null, false));
  }
}
