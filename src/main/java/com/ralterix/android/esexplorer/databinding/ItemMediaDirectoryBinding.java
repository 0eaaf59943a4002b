/*
 * Binds item_media_directory's name and description texts, built either by inflate, which creates
 * the view tree, or by bind, which wraps a view the caller already has.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class ItemMediaDirectoryBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView textDesc;
  public final TextView textName;

  private ItemMediaDirectoryBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.textDesc = rootView.findViewById(R.id.text_desc);
    this.textName = rootView.findViewById(R.id.text_name);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMediaDirectoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_media_directory, parent, false);
    if (attachToParent) parent.addView(root);
    return new ItemMediaDirectoryBinding((LinearLayout) root);
  }

  /**
   * The argument must be the layout's LinearLayout root itself, not a child, since it is cast
   * directly and then searched for both ids.
   */
  public static ItemMediaDirectoryBinding bind(View rootView) {
    return new ItemMediaDirectoryBinding((LinearLayout) rootView);
  }
}
