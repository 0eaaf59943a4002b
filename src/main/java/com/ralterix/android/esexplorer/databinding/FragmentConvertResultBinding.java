/*
 * Binds the result step of a conversion screen: the ad container, the convert and view-record
 * buttons, the result text and the top bar. The views are found in a LinearLayout root inflated
 * against an optional parent.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ralterix.android.esexplorer.R;

public final class FragmentConvertResultBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final FrameLayout adContainer;
  public final Button btnConvert;
  public final Button btnViewRecord;
  public final TextView textResult;
  public final QMUITopBarLayout topBarLayout;

  private FragmentConvertResultBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // Lookups run once; a missing id leaves its field null.
    this.adContainer = rootView.findViewById(R.id.ad_container);
    this.btnConvert = rootView.findViewById(R.id.btn_convert);
    this.btnViewRecord = rootView.findViewById(R.id.btn_view_record);
    this.textResult = rootView.findViewById(R.id.text_result);
    this.topBarLayout = rootView.findViewById(R.id.top_bar_layout);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentConvertResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's XML layout params be read while
    // the root stays unattached.
    View root = inflater.inflate(R.layout.fragment_convert_result, parent, false);
    // Only this branch touches the parent, so a null parent is allowed only when attachToParent is
    // false.
    if (attachToParent) parent.addView(root);
    return new FragmentConvertResultBinding((LinearLayout) root);
  }
}
