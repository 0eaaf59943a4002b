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

public final class LayoutVipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnAction;

  private LayoutVipDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull TextView title, @NonNull TextView btnAgree, @NonNull TextView btnAction) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.title = title;
    this.btnAgree = btnAgree;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipDialogBinding bind(@NonNull View rootView) {
    return new LayoutVipDialogBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.btn_close),
        (TextView) rootView.findViewById(R.id.title),
        (TextView) rootView.findViewById(R.id.btn_agree),
        (TextView) rootView.findViewById(R.id.btn_action));
  }
}
