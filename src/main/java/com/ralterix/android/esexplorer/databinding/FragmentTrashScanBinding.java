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

public final class FragmentTrashScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final LinearLayout itemTrash1;

  @NonNull
  public final LinearLayout itemTrash2;

  @NonNull
  public final LinearLayout itemTrash3;

  @NonNull
  public final LinearLayout itemTrash4;

  @NonNull
  public final TextView textScanState;

  @NonNull
  public final QMUITopBarLayout topBarLayout;

  @NonNull
  public final TextView totalTrashSize;

  @NonNull
  public final TextView trashSize1;

  @NonNull
  public final TextView trashSize2;

  @NonNull
  public final TextView trashSize3;

  @NonNull
  public final TextView trashSize4;

  private FragmentTrashScanBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction, @NonNull LinearLayout itemTrash1, @NonNull LinearLayout itemTrash2, @NonNull LinearLayout itemTrash3, @NonNull LinearLayout itemTrash4, @NonNull TextView textScanState, @NonNull QMUITopBarLayout topBarLayout, @NonNull TextView totalTrashSize, @NonNull TextView trashSize1, @NonNull TextView trashSize2, @NonNull TextView trashSize3, @NonNull TextView trashSize4) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.itemTrash1 = itemTrash1;
    this.itemTrash2 = itemTrash2;
    this.itemTrash3 = itemTrash3;
    this.itemTrash4 = itemTrash4;
    this.textScanState = textScanState;
    this.topBarLayout = topBarLayout;
    this.totalTrashSize = totalTrashSize;
    this.trashSize1 = trashSize1;
    this.trashSize2 = trashSize2;
    this.trashSize3 = trashSize3;
    this.trashSize4 = trashSize4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrashScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrashScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trash_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrashScanBinding bind(@NonNull View rootView) {
    return new FragmentTrashScanBinding((LinearLayout) rootView,
        (Button) rootView.findViewById(R.id.btn_action),
        (LinearLayout) rootView.findViewById(R.id.item_trash_1),
        (LinearLayout) rootView.findViewById(R.id.item_trash_2),
        (LinearLayout) rootView.findViewById(R.id.item_trash_3),
        (LinearLayout) rootView.findViewById(R.id.item_trash_4),
        (TextView) rootView.findViewById(R.id.text_scan_state),
        (QMUITopBarLayout) rootView.findViewById(R.id.top_bar_layout),
        (TextView) rootView.findViewById(R.id.total_trash_size),
        (TextView) rootView.findViewById(R.id.trash_size_1),
        (TextView) rootView.findViewById(R.id.trash_size_2),
        (TextView) rootView.findViewById(R.id.trash_size_3),
        (TextView) rootView.findViewById(R.id.trash_size_4));
  }
}
