package com.ralterix.android.esexplorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ralterix.android.esexplorer.R;

public final class ActivityStorageExplorerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textPath;

  @NonNull
  public final QMUITopBarLayout topBarLayout;

  private ActivityStorageExplorerBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm, @NonNull RecyclerView recyclerView, @NonNull TextView textPath, @NonNull QMUITopBarLayout topBarLayout) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.recyclerView = recyclerView;
    this.textPath = textPath;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorageExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorageExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_storage_explorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorageExplorerBinding bind(@NonNull View rootView) {
    return new ActivityStorageExplorerBinding((LinearLayout) rootView,
        (Button) rootView.findViewById(R.id.btn_confirm),
        (RecyclerView) rootView.findViewById(R.id.recycler_view),
        (TextView) rootView.findViewById(R.id.text_path),
        (QMUITopBarLayout) rootView.findViewById(R.id.top_bar_layout));
  }
}
