/*
 * Binds a layout that is nothing but a RecyclerView, which serves both as the root and as the
 * list.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class FragmentFileCategoryBinding implements ViewBinding {
  private final RecyclerView rootView;
  public final RecyclerView recyclerView;

  private FragmentFileCategoryBinding(RecyclerView rootView) {
    this.rootView = rootView;
    // Both fields always refer to the same view, so no lookup by id is needed.
    this.recyclerView = rootView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static FragmentFileCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a null parent is allowed when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.fragment_file_category, parent, false);
    if (attachToParent) parent.addView(root);
    // The cast requires the layout's root to be a RecyclerView.
    return new FragmentFileCategoryBinding((RecyclerView) root);
  }
}
