/*
 * Inflates item_category_head and binds seven views from its LinearLayout root: a
 * CircleProgressBar, two percent texts, the buttonOpenPermisson button, a search text and two
 * inner LinearLayouts.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;
import com.ralterix.android.esexplorer.views.CircleProgressBar;

public final class ItemCategoryHeadBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final Button buttonOpenPermisson;
  public final CircleProgressBar circleProgressBar;
  /**
   * editSearch is a TextView here, while FragmentSearchBinding binds the same id edit_search as an
   * EditText, so code must not assume the two are the same type.
   */
  public final TextView editSearch;
  public final LinearLayout layoutCheck;
  public final LinearLayout layoutStorge;
  public final TextView textPercentNum;
  public final TextView textPercentText;

  private ItemCategoryHeadBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.buttonOpenPermisson = rootView.findViewById(R.id.button_open_permisson);
    // This id is camel case, circleProgressBar, unlike the snake-case ids around it, so it must be
    // referenced exactly as written.
    this.circleProgressBar = rootView.findViewById(R.id.circleProgressBar);
    this.editSearch = rootView.findViewById(R.id.edit_search);
    this.layoutCheck = rootView.findViewById(R.id.layout_check);
    this.layoutStorge = rootView.findViewById(R.id.layout_storge);
    this.textPercentNum = rootView.findViewById(R.id.text_percent_num);
    this.textPercentText = rootView.findViewById(R.id.text_percent_text);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCategoryHeadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_head, parent, false);
    if (attachToParent) parent.addView(root);
    return new ItemCategoryHeadBinding((LinearLayout) root);
  }
}
