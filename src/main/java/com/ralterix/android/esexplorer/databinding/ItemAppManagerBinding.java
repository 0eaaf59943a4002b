/*
 * Inflates item_app_manager and exposes its uninstall button, cover image, and date, size and
 * title texts as fields resolved once from the LinearLayout root. It has no bind method, so every
 * instance comes from fresh inflation.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class ItemAppManagerBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final Button btnUninstall;
  public final ImageView cover;
  public final TextView textDate;
  public final TextView textSize;
  public final TextView title;

  private ItemAppManagerBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.btnUninstall = rootView.findViewById(R.id.btn_uninstall);
    this.cover = rootView.findViewById(R.id.cover);
    this.textDate = rootView.findViewById(R.id.text_date);
    this.textSize = rootView.findViewById(R.id.text_size);
    this.title = rootView.findViewById(R.id.title);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent even when not attaching lets the inflater apply layout params suited to parent
   * to the root.
   */
  public static ItemAppManagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_manager, parent, false);
    if (attachToParent) parent.addView(root);
    return new ItemAppManagerBinding((LinearLayout) root);
  }
}
