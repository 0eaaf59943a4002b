/*
 * Binds item_image_file's checkbox, image and two texts, either from a freshly inflated
 * LinearLayout root or from an existing view passed to bind.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class ItemImageFileBinding implements ViewBinding {
  private final LinearLayout rootView;
  /**
   * The checked state lives in the CheckBox view, not in this binding, so it stays on the view
   * until code changes it.
   */
  public final CheckBox checkbox;
  public final ImageView image;
  public final TextView textDesc;
  public final TextView textName;

  private ItemImageFileBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.checkbox = rootView.findViewById(R.id.checkbox);
    this.image = rootView.findViewById(R.id.image);
    this.textDesc = rootView.findViewById(R.id.text_desc);
    this.textName = rootView.findViewById(R.id.text_name);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemImageFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_file, parent, false);
    if (attachToParent) parent.addView(root);
    return new ItemImageFileBinding((LinearLayout) root);
  }

  /**
   * Wrapping a view through bind repeats all four lookups on every call.
   */
  public static ItemImageFileBinding bind(View rootView) {
    return new ItemImageFileBinding((LinearLayout) rootView);
  }
}
