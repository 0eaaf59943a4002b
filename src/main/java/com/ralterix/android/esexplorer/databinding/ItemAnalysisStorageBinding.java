/*
 * Binds item_analysis_storage's name and size texts plus a plain View field, taken from a newly
 * inflated LinearLayout root or from an existing one passed to bind.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class ItemAnalysisStorageBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView textName;
  public final TextView textSize;
  /**
   * Typed only as View, so callers get no widget-specific methods without casting.
   */
  public final View view;

  private ItemAnalysisStorageBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.textName = rootView.findViewById(R.id.text_name);
    this.textSize = rootView.findViewById(R.id.text_size);
    this.view = rootView.findViewById(R.id.view);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAnalysisStorageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_analysis_storage, parent, false);
    if (attachToParent) parent.addView(root);
    return new ItemAnalysisStorageBinding((LinearLayout) root);
  }

  /**
   * Wraps an already inflated view without attaching it anywhere; the view's parent, if it has
   * one, stays unchanged.
   */
  public static ItemAnalysisStorageBinding bind(View rootView) {
    return new ItemAnalysisStorageBinding((LinearLayout) rootView);
  }
}
