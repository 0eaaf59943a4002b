/*
 * Gives the feedback screen typed access to its submit button, its EditText content field and its
 * top bar. All three are found in one newly inflated LinearLayout.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ralterix.android.esexplorer.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView btnSubmit;
  public final EditText content;
  public final QMUITopBarLayout topBarLayout;

  private ActivityFeedbackBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup searches the root's whole subtree; a missing id leaves the field null instead of
    // failing here.
    this.btnSubmit = rootView.findViewById(R.id.btn_submit);
    this.content = rootView.findViewById(R.id.content);
    this.topBarLayout = rootView.findViewById(R.id.top_bar_layout);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
    // Every call inflates a new view tree, and the caller must add it to a window or parent.
    return new ActivityFeedbackBinding((LinearLayout) inflater.inflate(R.layout.activity_feedback, null, false));
  }
}
