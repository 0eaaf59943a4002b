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

public final class ItemPdfFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textName;

  private ItemPdfFileBinding(@NonNull LinearLayout rootView, @NonNull TextView textDesc, @NonNull TextView textName) {
    this.rootView = rootView;
    this.textDesc = textDesc;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pdf_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfFileBinding bind(@NonNull View rootView) {
    return new ItemPdfFileBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.text_desc),
        (TextView) rootView.findViewById(R.id.text_name));
  }
}
