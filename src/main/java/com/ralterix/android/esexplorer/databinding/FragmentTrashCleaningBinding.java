/*
 * Inflates fragment_trash_cleaning and keeps its progress text and QMUI top bar as fields set once
 * from the LinearLayout root.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ralterix.android.esexplorer.R;

public final class FragmentTrashCleaningBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView textProgress;
  public final QMUITopBarLayout topBarLayout;

  private FragmentTrashCleaningBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.textProgress = rootView.findViewById(R.id.text_progress);
    this.topBarLayout = rootView.findViewById(R.id.top_bar_layout);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Callers must pass a non-null parent when attachToParent is true; with false, parent only
   * supplies layout params and may be null.
   */
  public static FragmentTrashCleaningBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trash_cleaning, parent, false);
    if (attachToParent) parent.addView(root);
    return new FragmentTrashCleaningBinding((LinearLayout) root);
  }
}
