/*
 * Inflates item_zip_file and binds its date, file name and file size texts once from the
 * LinearLayout root.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class ItemZipFileBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView textDate;
  public final TextView textFileName;
  public final TextView textFileSize;

  private ItemZipFileBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.textDate = rootView.findViewById(R.id.text_date);
    this.textFileName = rootView.findViewById(R.id.text_file_name);
    this.textFileSize = rootView.findViewById(R.id.text_file_size);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is false, the caller receives a detached root and must add it to a
   * container.
   */
  public static ItemZipFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zip_file, parent, false);
    if (attachToParent) parent.addView(root);
    return new ItemZipFileBinding((LinearLayout) root);
  }
}
