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

public final class ItemAnalysisCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSize;

  private ItemAnalysisCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView textCount, @NonNull TextView textName, @NonNull TextView textSize) {
    this.rootView = rootView;
    this.textCount = textCount;
    this.textName = textName;
    this.textSize = textSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnalysisCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnalysisCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_analysis_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnalysisCategoryBinding bind(@NonNull View rootView) {
    return new ItemAnalysisCategoryBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.text_count),
        (TextView) rootView.findViewById(R.id.text_name),
        (TextView) rootView.findViewById(R.id.text_size));
  }
}
