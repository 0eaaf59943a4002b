/*
 * Binds the prepare step of a conversion screen: the ad container, the choose-path and convert
 * buttons, the output path text, the editable PDF name and the top bar. Unlike the activity
 * bindings, inflate takes a parent so that the root gets proper layout params.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ralterix.android.esexplorer.R;

public final class FragmentConvertPrepareBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final FrameLayout adContainer;
  public final Button btnChoosePath;
  public final Button btnConvert;
  public final TextView textOutPath;
  public final EditText textPdfName;
  public final QMUITopBarLayout topBarLayout;

  private FragmentConvertPrepareBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // The ad container is an empty FrameLayout that callers fill with ad views.
    this.adContainer = rootView.findViewById(R.id.ad_container);
    this.btnChoosePath = rootView.findViewById(R.id.btn_choose_path);
    this.btnConvert = rootView.findViewById(R.id.btn_convert);
    this.textOutPath = rootView.findViewById(R.id.text_out_path);
    this.textPdfName = rootView.findViewById(R.id.text_pdf_name);
    this.topBarLayout = rootView.findViewById(R.id.top_bar_layout);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentConvertPrepareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from that parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.fragment_convert_prepare, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // When it is false, the caller or fragment system adds the root.
    if (attachToParent) parent.addView(root);
    return new FragmentConvertPrepareBinding((LinearLayout) root);
  }
}
