package com.ralterix.android.esexplorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class DialogSingleEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView btnCancel;

  private DialogSingleEditBinding(@NonNull FrameLayout rootView,
      @NonNull TextView title,
      @NonNull EditText content,
      @NonNull TextView btnRefresh,
      @NonNull TextView btnSure,
      @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.title = title;
    this.content = content;
    this.btnRefresh = btnRefresh;
    this.btnSure = btnSure;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_single_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleEditBinding bind(@NonNull View rootView) {
    return new DialogSingleEditBinding((FrameLayout) rootView,
        (TextView) rootView.findViewById(R.id.title),
        (EditText) rootView.findViewById(R.id.content),
        (TextView) rootView.findViewById(R.id.btn_refresh),
        (TextView) rootView.findViewById(R.id.btn_sure),
        (TextView) rootView.findViewById(R.id.btn_cancel));
  }
}
