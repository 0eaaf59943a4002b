/*
 * Inflates fragment_unzip_prepare and holds six views of its LinearLayout root: an ad container,
 * path and convert buttons, an editable name field, an output-path text and the QMUI top bar.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ralterix.android.esexplorer.R;

public final class FragmentUnzipPrepareBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final FrameLayout adContainer;
  public final Button btnChoosePath;
  public final Button btnConvert;
  /**
   * Declared as EditText, so the element with id text_name must be an EditText or a subclass,
   * otherwise this assignment throws ClassCastException.
   */
  public final EditText textName;
  public final TextView textOutPath;
  public final QMUITopBarLayout topBarLayout;

  private FragmentUnzipPrepareBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.adContainer = rootView.findViewById(R.id.ad_container);
    this.btnChoosePath = rootView.findViewById(R.id.btn_choose_path);
    this.btnConvert = rootView.findViewById(R.id.btn_convert);
    this.textName = rootView.findViewById(R.id.text_name);
    this.textOutPath = rootView.findViewById(R.id.text_out_path);
    this.topBarLayout = rootView.findViewById(R.id.top_bar_layout);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentUnzipPrepareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unzip_prepare, parent, false);
    // Attaching only on request lets one method serve both callers that want the root added now
    // and callers that add it themselves.
    if (attachToParent) parent.addView(root);
    return new FragmentUnzipPrepareBinding((LinearLayout) root);
  }
}
