/*
 * Gives typed fields for the PDF-to-image record screen: an empty-state text, a RecyclerView and a
 * top bar. They are resolved once from a LinearLayout root.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ralterix.android.esexplorer.R;

public final class ActivityRecordPdfToImageBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView emptyView;
  public final RecyclerView recyclerView;
  public final QMUITopBarLayout topBarLayout;

  private ActivityRecordPdfToImageBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // The three lookups run in the constructor only, so later changes to the layout are not
    // reflected in these fields.
    this.emptyView = rootView.findViewById(R.id.empty_view);
    this.recyclerView = rootView.findViewById(R.id.recycler_view);
    this.topBarLayout = rootView.findViewById(R.id.top_bar_layout);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRecordPdfToImageBinding inflate(LayoutInflater inflater) {
    // Inflating with no parent drops the root's XML layout params; the cast throws if the root is
    // not a LinearLayout.
    return new ActivityRecordPdfToImageBinding((LinearLayout) inflater.inflate(R.layout.activity_record_pdf_to_image, null, false));
  }
}
