/*
 * Inflates item_record_pdf_to_image and binds its date, file name and file number texts once from
 * the LinearLayout root; there is no bind method for existing views.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class ItemRecordPdfToImageBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView textDate;
  public final TextView textFileName;
  /**
   * As a TextView, this field takes a number only as a string, because passing an int to setText
   * is read as a string resource id.
   */
  public final TextView textFileNum;

  private ItemRecordPdfToImageBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.textDate = rootView.findViewById(R.id.text_date);
    this.textFileName = rootView.findViewById(R.id.text_file_name);
    this.textFileNum = rootView.findViewById(R.id.text_file_num);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemRecordPdfToImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_record_pdf_to_image, parent, false);
    if (attachToParent) parent.addView(root);
    return new ItemRecordPdfToImageBinding((LinearLayout) root);
  }
}
