/*
 * Binds the device speed-up screen's action button, description, percent number text and top bar.
 * They are found in a LinearLayout root inflated against the given parent.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ralterix.android.esexplorer.R;

public final class FragmentDeviceAccelerateBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final Button btnAction;
  public final TextView textDesc;
  public final TextView textPercentNum;
  public final QMUITopBarLayout topBarLayout;

  private FragmentDeviceAccelerateBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // Each field is resolved once by id; an id absent from the layout gives null.
    this.btnAction = rootView.findViewById(R.id.btn_action);
    this.textDesc = rootView.findViewById(R.id.text_desc);
    this.textPercentNum = rootView.findViewById(R.id.text_percent_num);
    this.topBarLayout = rootView.findViewById(R.id.top_bar_layout);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDeviceAccelerateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; it is not attached yet.
    View root = inflater.inflate(R.layout.fragment_device_accelerate, parent, false);
    // If attachToParent is true and parent is null, addView throws. Otherwise the root is added as
    // the parent's last child.
    if (attachToParent) parent.addView(root);
    // The cast fails if the layout's root is not a LinearLayout.
    return new FragmentDeviceAccelerateBinding((LinearLayout) root);
  }
}
