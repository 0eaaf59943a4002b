/*
 * Binds a generic list screen's RecyclerView and top bar. Both are found once in a parentless
 * LinearLayout root.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ralterix.android.esexplorer.R;

public final class ActivityRecyclerViewBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final RecyclerView recyclerView;
  public final QMUITopBarLayout topBarLayout;

  private ActivityRecyclerViewBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // Either field is null if its id is missing from this layout.
    this.recyclerView = rootView.findViewById(R.id.recycler_view);
    this.topBarLayout = rootView.findViewById(R.id.top_bar_layout);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRecyclerViewBinding inflate(LayoutInflater inflater) {
    // The returned root is unattached, and the caller must add it where it is shown.
    return new ActivityRecyclerViewBinding((LinearLayout) inflater.inflate(R.layout.activity_recycler_view, null, false));
  }
}
