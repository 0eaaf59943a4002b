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

public final class ItemCategoryManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iconTextViewManager;

  @NonNull
  public final TextView iconTextViewZip;

  @NonNull
  public final TextView textViewRecent;

  private ItemCategoryManageBinding(@NonNull LinearLayout rootView, @NonNull TextView iconTextViewManager, @NonNull TextView iconTextViewZip, @NonNull TextView textViewRecent) {
    this.rootView = rootView;
    this.iconTextViewManager = iconTextViewManager;
    this.iconTextViewZip = iconTextViewZip;
    this.textViewRecent = textViewRecent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryManageBinding bind(@NonNull View rootView) {
    return new ItemCategoryManageBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.icon_text_view_manager),
        (TextView) rootView.findViewById(R.id.icon_text_view_zip),
        (TextView) rootView.findViewById(R.id.text_view_recent));
  }
}
