/*
 * Binds the simple browser screen's top bar and the FrameLayout that is meant to hold its web
 * view. Both are found in a LinearLayout root.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ralterix.android.esexplorer.R;

public final class ActivitySimpleBrowserBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final QMUITopBarLayout topBarLayout;
  public final FrameLayout webViewContainer;

  private ActivitySimpleBrowserBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.topBarLayout = rootView.findViewById(R.id.top_bar_layout);
    // The container is only a FrameLayout slot, and any web view has to be added to it by the
    // caller.
    this.webViewContainer = rootView.findViewById(R.id.web_view_container);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySimpleBrowserBinding inflate(LayoutInflater inflater) {
    // A null parent means XML layout params on the root are not applied.
    return new ActivitySimpleBrowserBinding((LinearLayout) inflater.inflate(R.layout.activity_simple_browser, null, false));
  }
}
