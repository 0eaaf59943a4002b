package com.ralterix.android.esexplorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ralterix.android.esexplorer.R;

public final class FragmentDeviceAccelerateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textPercentNum;

  @NonNull
  public final QMUITopBarLayout topBarLayout;

  private FragmentDeviceAccelerateBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction, @NonNull TextView textDesc, @NonNull TextView textPercentNum, @NonNull QMUITopBarLayout topBarLayout) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.textDesc = textDesc;
    this.textPercentNum = textPercentNum;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceAccelerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_accelerate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceAccelerateBinding bind(@NonNull View rootView) {
    return new FragmentDeviceAccelerateBinding((LinearLayout) rootView,
        (Button) rootView.findViewById(R.id.btn_action),
        (TextView) rootView.findViewById(R.id.text_desc),
        (TextView) rootView.findViewById(R.id.text_percent_num),
        (QMUITopBarLayout) rootView.findViewById(R.id.top_bar_layout));
  }
}
