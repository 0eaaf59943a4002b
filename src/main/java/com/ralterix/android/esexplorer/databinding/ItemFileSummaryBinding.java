/*
 * Inflates item_file_summary and binds its date, name and size TextViews once from the
 * LinearLayout root.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class ItemFileSummaryBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView textDate;
  public final TextView textName;
  public final TextView textSize;

  /**
   * Fields are final and set only here, so they keep pointing at these views for the binding's
   * lifetime, even if a view is later removed from the tree.
   */
  private ItemFileSummaryBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.textDate = rootView.findViewById(R.id.text_date);
    this.textName = rootView.findViewById(R.id.text_name);
    this.textSize = rootView.findViewById(R.id.text_size);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemFileSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file_summary, parent, false);
    if (attachToParent) parent.addView(root);
    return new ItemFileSummaryBinding((LinearLayout) root);
  }
}
