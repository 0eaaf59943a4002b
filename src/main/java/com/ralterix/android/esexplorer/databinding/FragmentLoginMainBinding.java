package com.ralterix.android.esexplorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ralterix.android.esexplorer.R;

public final class FragmentLoginMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUITopBarLayout topBarLayout;

  @NonNull
  public final TextView btnPhoneLogin;

  private FragmentLoginMainBinding(@NonNull LinearLayout rootView, @NonNull QMUITopBarLayout topBarLayout, @NonNull TextView btnPhoneLogin) {
    this.rootView = rootView;
    this.topBarLayout = topBarLayout;
    this.btnPhoneLogin = btnPhoneLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginMainBinding bind(@NonNull View rootView) {
    return new FragmentLoginMainBinding((LinearLayout) rootView,
        (QMUITopBarLayout) rootView.findViewById(R.id.top_bar_layout),
        (TextView) rootView.findViewById(R.id.btn_phone_login));
  }
}
