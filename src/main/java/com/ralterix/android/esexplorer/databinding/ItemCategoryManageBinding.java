/*
 * Inflates item_category_manage and holds three TextViews from its LinearLayout root, each looked
 * up once so callers can set text and listeners without searching again.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class ItemCategoryManageBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView iconTextViewManager;
  public final TextView iconTextViewZip;
  public final TextView textViewRecent;

  private ItemCategoryManageBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.iconTextViewManager = rootView.findViewById(R.id.icon_text_view_manager);
    this.iconTextViewZip = rootView.findViewById(R.id.icon_text_view_zip);
    this.textViewRecent = rootView.findViewById(R.id.text_view_recent);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The returned binding holds nothing beyond these view references, and each call inflates a new,
   * independent view tree.
   */
  public static ItemCategoryManageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_manage, parent, false);
    if (attachToParent) parent.addView(root);
    return new ItemCategoryManageBinding((LinearLayout) root);
  }
}
