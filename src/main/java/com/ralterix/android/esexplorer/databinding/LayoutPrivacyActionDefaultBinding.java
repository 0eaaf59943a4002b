package com.ralterix.android.esexplorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class LayoutPrivacyActionDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDisagree;

  @NonNull
  public final TextView btnAgree;

  private LayoutPrivacyActionDefaultBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDisagree, @NonNull TextView btnAgree) {
    this.rootView = rootView;
    this.btnDisagree = btnDisagree;
    this.btnAgree = btnAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyActionDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyActionDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_privacy_action_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyActionDefaultBinding bind(@NonNull View rootView) {
    return new LayoutPrivacyActionDefaultBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.btn_disagree),
        (TextView) rootView.findViewById(R.id.btn_agree));
  }
}
