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

public final class FragmentConvertPrepareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button btnChoosePath;

  @NonNull
  public final Button btnConvert;

  @NonNull
  public final TextView textOutPath;

  @NonNull
  public final EditText textPdfName;

  @NonNull
  public final QMUITopBarLayout topBarLayout;

  private FragmentConvertPrepareBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull Button btnChoosePath, @NonNull Button btnConvert, @NonNull TextView textOutPath, @NonNull EditText textPdfName, @NonNull QMUITopBarLayout topBarLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnChoosePath = btnChoosePath;
    this.btnConvert = btnConvert;
    this.textOutPath = textOutPath;
    this.textPdfName = textPdfName;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConvertPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvertPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_convert_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConvertPrepareBinding bind(@NonNull View rootView) {
    return new FragmentConvertPrepareBinding((LinearLayout) rootView,
        (FrameLayout) rootView.findViewById(R.id.ad_container),
        (Button) rootView.findViewById(R.id.btn_choose_path),
        (Button) rootView.findViewById(R.id.btn_convert),
        (TextView) rootView.findViewById(R.id.text_out_path),
        (EditText) rootView.findViewById(R.id.text_pdf_name),
        (QMUITopBarLayout) rootView.findViewById(R.id.top_bar_layout));
  }
}
