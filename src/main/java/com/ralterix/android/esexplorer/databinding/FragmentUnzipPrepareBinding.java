package com.ralterix.android.esexplorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ralterix.android.esexplorer.R;

public final class FragmentUnzipPrepareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button btnChoosePath;

  @NonNull
  public final Button btnConvert;

  @NonNull
  public final EditText textName;

  @NonNull
  public final TextView textOutPath;

  @NonNull
  public final QMUITopBarLayout topBarLayout;

  private FragmentUnzipPrepareBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull Button btnChoosePath, @NonNull Button btnConvert, @NonNull EditText textName, @NonNull TextView textOutPath, @NonNull QMUITopBarLayout topBarLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnChoosePath = btnChoosePath;
    this.btnConvert = btnConvert;
    this.textName = textName;
    this.textOutPath = textOutPath;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnzipPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnzipPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unzip_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnzipPrepareBinding bind(@NonNull View rootView) {
    return new FragmentUnzipPrepareBinding((LinearLayout) rootView,
        (FrameLayout) rootView.findViewById(R.id.ad_container),
        (Button) rootView.findViewById(R.id.btn_choose_path),
        (Button) rootView.findViewById(R.id.btn_convert),
        (EditText) rootView.findViewById(R.id.text_name),
        (TextView) rootView.findViewById(R.id.text_out_path),
        (QMUITopBarLayout) rootView.findViewById(R.id.top_bar_layout));
  }
}
