/*
 * Holds the PDF pager screen's empty text, list and top bar. Each one is looked up in a
 * LinearLayout root inflated when the binding is created.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ralterix.android.esexplorer.R;

public final class ActivityPdfPagerBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView emptyView;
  public final RecyclerView recyclerView;
  public final QMUITopBarLayout topBarLayout;

  private ActivityPdfPagerBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // findViewById walks the subtree from the root and returns null for an id the layout does not
    // contain.
    this.emptyView = rootView.findViewById(R.id.empty_view);
    this.recyclerView = rootView.findViewById(R.id.recycler_view);
    this.topBarLayout = rootView.findViewById(R.id.top_bar_layout);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPdfPagerBinding inflate(LayoutInflater inflater) {
    // Every inflate call makes new views, so two bindings never share widgets.
    return new ActivityPdfPagerBinding((LinearLayout) inflater.inflate(R.layout.activity_pdf_pager, null, false));
  }
}
