/*
 * Binds item_pdf_file's name and description texts from a LinearLayout root that is either newly
 * inflated or supplied to bind.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class ItemPdfFileBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView textDesc;
  public final TextView textName;

  private ItemPdfFileBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.textDesc = rootView.findViewById(R.id.text_desc);
    this.textName = rootView.findViewById(R.id.text_name);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is then called on it.
   */
  public static ItemPdfFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pdf_file, parent, false);
    if (attachToParent) parent.addView(root);
    return new ItemPdfFileBinding((LinearLayout) root);
  }

  /**
   * A root of any other class makes this cast throw ClassCastException before a binding exists.
   */
  public static ItemPdfFileBinding bind(View rootView) {
    return new ItemPdfFileBinding((LinearLayout) rootView);
  }
}
