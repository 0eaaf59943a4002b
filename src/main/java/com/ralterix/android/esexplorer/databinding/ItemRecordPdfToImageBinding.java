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

public final class ItemRecordPdfToImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textFileName;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textFileNum;

  private ItemRecordPdfToImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textFileName,
      @NonNull TextView textDate,
      @NonNull TextView textFileNum) {
    this.rootView = rootView;
    this.textFileName = textFileName;
    this.textDate = textDate;
    this.textFileNum = textFileNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordPdfToImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordPdfToImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_record_pdf_to_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordPdfToImageBinding bind(@NonNull View rootView) {
    return new ItemRecordPdfToImageBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.text_file_name),
        (TextView) rootView.findViewById(R.id.text_date),
        (TextView) rootView.findViewById(R.id.text_file_num));
  }
}
