/*
 * Inflates layout_vip_dialog and binds its title and three TextView buttons from the LinearLayout
 * root.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class LayoutVipDialogBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView btnAction;
  public final TextView btnAgree;
  public final TextView btnClose;
  public final TextView title;

  private LayoutVipDialogBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.btnAction = rootView.findViewById(R.id.btn_action);
    this.btnAgree = rootView.findViewById(R.id.btn_agree);
    this.btnClose = rootView.findViewById(R.id.btn_close);
    this.title = rootView.findViewById(R.id.title);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutVipDialogBinding inflate(LayoutInflater inflater) {
    // The root is inflated with no parent, so its layout_* attributes are not applied, and whoever
    // hosts the view must add it and give it layout params.
    return new LayoutVipDialogBinding((LinearLayout) inflater.inflate(R.layout.layout_vip_dialog, null, false));
  }
}
