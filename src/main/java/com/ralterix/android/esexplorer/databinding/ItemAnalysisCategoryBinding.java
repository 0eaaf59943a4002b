/*
 * Binds the count, name and size texts of the item_analysis_category layout, either by inflating a
 * fresh LinearLayout root or, through bind, by wrapping a view that already exists.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class ItemAnalysisCategoryBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView textCount;
  public final TextView textName;
  public final TextView textSize;

  private ItemAnalysisCategoryBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.textCount = rootView.findViewById(R.id.text_count);
    this.textName = rootView.findViewById(R.id.text_name);
    this.textSize = rootView.findViewById(R.id.text_size);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAnalysisCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_analysis_category, parent, false);
    if (attachToParent) parent.addView(root);
    return new ItemAnalysisCategoryBinding((LinearLayout) root);
  }

  /**
   * bind does no inflation and no check beyond the cast: a view whose class is not LinearLayout
   * throws ClassCastException, and each call repeats the three lookups.
   */
  public static ItemAnalysisCategoryBinding bind(View rootView) {
    return new ItemAnalysisCategoryBinding((LinearLayout) rootView);
  }
}
