package com.ralterix.android.esexplorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ralterix.android.esexplorer.R;

public final class FragmentTrashCleanResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final QMUITopBarLayout topBarLayout;

  private FragmentTrashCleanResultBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull Button btnComplete, @NonNull TextView textResult, @NonNull QMUITopBarLayout topBarLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnComplete = btnComplete;
    this.textResult = textResult;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrashCleanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrashCleanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trash_clean_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrashCleanResultBinding bind(@NonNull View rootView) {
    return new FragmentTrashCleanResultBinding((LinearLayout) rootView,
        (FrameLayout) rootView.findViewById(R.id.ad_container),
        (Button) rootView.findViewById(R.id.btn_complete),
        (TextView) rootView.findViewById(R.id.text_result),
        (QMUITopBarLayout) rootView.findViewById(R.id.top_bar_layout));
  }
}
