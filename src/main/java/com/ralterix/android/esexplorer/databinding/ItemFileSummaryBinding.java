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

public final class ItemFileSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSize;

  private ItemFileSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView textDate, @NonNull TextView textName, @NonNull TextView textSize) {
    this.rootView = rootView;
    this.textDate = textDate;
    this.textName = textName;
    this.textSize = textSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileSummaryBinding bind(@NonNull View rootView) {
    return new ItemFileSummaryBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.text_date),
        (TextView) rootView.findViewById(R.id.text_name),
        (TextView) rootView.findViewById(R.id.text_size));
  }
}
