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

public final class ItemAnalysisStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final View view;

  private ItemAnalysisStorageBinding(@NonNull LinearLayout rootView, @NonNull TextView textName, @NonNull TextView textSize, @NonNull View view) {
    this.rootView = rootView;
    this.textName = textName;
    this.textSize = textSize;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnalysisStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnalysisStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_analysis_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnalysisStorageBinding bind(@NonNull View rootView) {
    return new ItemAnalysisStorageBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.text_name),
        (TextView) rootView.findViewById(R.id.text_size),
        rootView.findViewById(R.id.view));
  }
}
