/*
 * Binds item_package_summary's icon image and its name and time texts, from a new inflation or
 * from an existing root through bind.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class ItemPackageSummaryBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView icon;
  public final TextView textName;
  public final TextView textTime;

  /**
   * Each lookup runs once per binding, so a caller that wraps the same view again through bind
   * pays for the three searches again.
   */
  private ItemPackageSummaryBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.icon = rootView.findViewById(R.id.icon);
    this.textName = rootView.findViewById(R.id.text_name);
    this.textTime = rootView.findViewById(R.id.text_time);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates a new tree and never reuses an existing one.
   */
  public static ItemPackageSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_package_summary, parent, false);
    if (attachToParent) parent.addView(root);
    return new ItemPackageSummaryBinding((LinearLayout) root);
  }

  public static ItemPackageSummaryBinding bind(View rootView) {
    return new ItemPackageSummaryBinding((LinearLayout) rootView);
  }
}
