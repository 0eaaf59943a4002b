package com.ralterix.android.esexplorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ralterix.android.esexplorer.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUITopBarLayout topBarLayout;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView btnSubmit;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull QMUITopBarLayout topBarLayout, @NonNull EditText content, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.topBarLayout = topBarLayout;
    this.content = content;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    return new ActivityFeedbackBinding((LinearLayout) rootView,
        (QMUITopBarLayout) rootView.findViewById(R.id.top_bar_layout),
        (EditText) rootView.findViewById(R.id.content),
        (TextView) rootView.findViewById(R.id.btn_submit));
  }
}
