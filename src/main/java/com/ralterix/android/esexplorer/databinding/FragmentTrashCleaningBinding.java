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

public final class FragmentTrashCleaningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final QMUITopBarLayout topBarLayout;

  private FragmentTrashCleaningBinding(@NonNull LinearLayout rootView, @NonNull TextView textProgress, @NonNull QMUITopBarLayout topBarLayout) {
    this.rootView = rootView;
    this.textProgress = textProgress;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrashCleaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrashCleaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trash_cleaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrashCleaningBinding bind(@NonNull View rootView) {
    return new FragmentTrashCleaningBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.text_progress),
        (QMUITopBarLayout) rootView.findViewById(R.id.top_bar_layout));
  }
}
