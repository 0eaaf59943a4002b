/*
 * Turns the fragment_file_tools layout into a typed holder: inflate builds the view tree,
 * optionally adds it to a parent, and passes its ScrollView root to the private constructor. The
 * constructor resolves eight child views by id once, so callers read the public fields instead of
 * searching the tree again.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class FragmentFileToolsBinding implements ViewBinding {
  private final ScrollView rootView;
  public final TextView actionAccelerate;
  public final TextView actionCleanTrash;
  public final TextView actionImage2pdf;
  public final TextView actionPdf2image;
  public final TextView actionUnzip;
  public final TextView actionZip;
  public final FrameLayout adContainer;
  public final TextView btnSearch;

  /**
   * findViewById searches the root's whole subtree and returns null when no descendant has the id,
   * so any of these fields can be null rather than the lookup throwing.
   */
  private FragmentFileToolsBinding(ScrollView rootView) {
    this.rootView = rootView;
    this.actionAccelerate = rootView.findViewById(R.id.action_accelerate);
    this.actionCleanTrash = rootView.findViewById(R.id.action_clean_trash);
    this.actionImage2pdf = rootView.findViewById(R.id.action_image2pdf);
    this.actionPdf2image = rootView.findViewById(R.id.action_pdf2image);
    this.actionUnzip = rootView.findViewById(R.id.action_unzip);
    this.actionZip = rootView.findViewById(R.id.action_zip);
    this.adContainer = rootView.findViewById(R.id.ad_container);
    this.btnSearch = rootView.findViewById(R.id.btn_search);
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentFileToolsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_file_tools, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) parent.addView(root);
    return new FragmentFileToolsBinding((ScrollView) root);
  }
}
