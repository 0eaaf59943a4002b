/*
 * Inflates layout_privacy_action_strict and binds the same btnAgree and btnDisagree ids as the
 * default variant, but from a different layout file.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class LayoutPrivacyActionStrictBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView btnAgree;
  public final TextView btnDisagree;

  /**
   * Because both variants look up the same ids, each layout must define btn_agree and
   * btn_disagree, or the matching field stays null.
   */
  private LayoutPrivacyActionStrictBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.btnAgree = rootView.findViewById(R.id.btn_agree);
    this.btnDisagree = rootView.findViewById(R.id.btn_disagree);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPrivacyActionStrictBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_privacy_action_strict, parent, false);
    if (attachToParent) parent.addView(root);
    return new LayoutPrivacyActionStrictBinding((LinearLayout) root);
  }
}
