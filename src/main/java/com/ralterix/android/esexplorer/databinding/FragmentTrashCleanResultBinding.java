/*
 * Inflates fragment_trash_clean_result and binds its ad container, complete button, result text
 * and QMUI top bar to fields once, right after inflation, from the LinearLayout root.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ralterix.android.esexplorer.R;

public final class FragmentTrashCleanResultBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final FrameLayout adContainer;
  public final Button btnComplete;
  public final TextView textResult;
  public final QMUITopBarLayout topBarLayout;

  /**
   * Lookups happen only here, so views added to the tree later are never picked up by these final
   * fields.
   */
  private FragmentTrashCleanResultBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.adContainer = rootView.findViewById(R.id.ad_container);
    this.btnComplete = rootView.findViewById(R.id.btn_complete);
    this.textResult = rootView.findViewById(R.id.text_result);
    this.topBarLayout = rootView.findViewById(R.id.top_bar_layout);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentTrashCleanResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trash_clean_result, parent, false);
    // When attachToParent is true, the root joins parent after its existing children, because
    // addView without an index appends.
    if (attachToParent) parent.addView(root);
    return new FragmentTrashCleanResultBinding((LinearLayout) root);
  }
}
