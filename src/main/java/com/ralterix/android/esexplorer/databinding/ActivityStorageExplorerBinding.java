/*
 * Gives the storage explorer screen typed access to its confirm button, directory list, path text
 * and top bar. All four are resolved once from a newly inflated LinearLayout.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ralterix.android.esexplorer.R;

public final class ActivityStorageExplorerBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final Button btnConfirm;
  public final RecyclerView recyclerView;
  public final TextView textPath;
  public final QMUITopBarLayout topBarLayout;

  private ActivityStorageExplorerBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // Each id is searched in the root's subtree; an absent id yields null and not an exception.
    this.btnConfirm = rootView.findViewById(R.id.btn_confirm);
    this.recyclerView = rootView.findViewById(R.id.recycler_view);
    this.textPath = rootView.findViewById(R.id.text_path);
    this.topBarLayout = rootView.findViewById(R.id.top_bar_layout);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityStorageExplorerBinding inflate(LayoutInflater inflater) {
    // The cast throws ClassCastException if the layout root changes type. The root is returned
    // without being attached.
    return new ActivityStorageExplorerBinding((LinearLayout) inflater.inflate(R.layout.activity_storage_explorer, null, false));
  }
}
