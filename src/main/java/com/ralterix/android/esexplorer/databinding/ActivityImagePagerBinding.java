/*
 * Binds the image pager screen's convert button, empty-state text, RecyclerView and top bar. The
 * four views are found once in a newly inflated LinearLayout root.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ralterix.android.esexplorer.R;

public final class ActivityImagePagerBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final Button btnConvert;
  public final TextView emptyView;
  public final RecyclerView recyclerView;
  public final QMUITopBarLayout topBarLayout;

  private ActivityImagePagerBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // Ids that the layout lacks give null fields, and calls on them would throw later.
    this.btnConvert = rootView.findViewById(R.id.btn_convert);
    this.emptyView = rootView.findViewById(R.id.empty_view);
    this.recyclerView = rootView.findViewById(R.id.recycler_view);
    this.topBarLayout = rootView.findViewById(R.id.top_bar_layout);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityImagePagerBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's layout params from XML are not kept; the cast requires a
    // LinearLayout root.
    return new ActivityImagePagerBinding((LinearLayout) inflater.inflate(R.layout.activity_image_pager, null, false));
  }
}
