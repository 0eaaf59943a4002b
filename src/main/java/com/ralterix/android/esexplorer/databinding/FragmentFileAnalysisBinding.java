/*
 * Binds the file analysis screen, whose root is a ScrollView. The fields are an ad container, the
 * analysis, app and zip buttons, a permission button, a search text, a check layout, two
 * RecyclerViews, a SandwichView and a progress text. All of them are found once when the binding
 * is created.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;
import com.ralterix.android.esexplorer.views.SandwichView;

public final class FragmentFileAnalysisBinding implements ViewBinding {
  private final ScrollView rootView;
  public final FrameLayout adContainer;
  public final TextView btnAnalysis;
  public final TextView btnApp;
  public final TextView btnZip;
  public final Button buttonOpenPermisson;
  public final TextView editSearch;
  public final LinearLayout layoutCheck;
  public final RecyclerView recyclerView1;
  public final RecyclerView recyclerView2;
  public final SandwichView sandwichView;
  public final TextView textProgress;

  /**
   * A ScrollView holds a single direct child, so every lookup below searches that child's subtree.
   */
  private FragmentFileAnalysisBinding(ScrollView rootView) {
    this.rootView = rootView;
    // The ad container is an empty FrameLayout for ad views that the caller adds.
    this.adContainer = rootView.findViewById(R.id.ad_container);
    this.btnAnalysis = rootView.findViewById(R.id.btn_analysis);
    this.btnApp = rootView.findViewById(R.id.btn_app);
    this.btnZip = rootView.findViewById(R.id.btn_zip);
    this.buttonOpenPermisson = rootView.findViewById(R.id.button_open_permisson);
    this.editSearch = rootView.findViewById(R.id.edit_search);
    this.layoutCheck = rootView.findViewById(R.id.layout_check);
    // The two lists are separate RecyclerViews, and each needs its own adapter and layout manager.
    this.recyclerView1 = rootView.findViewById(R.id.recycler_view1);
    this.recyclerView2 = rootView.findViewById(R.id.recycler_view2);
    this.sandwichView = rootView.findViewById(R.id.sandwich_view);
    this.textProgress = rootView.findViewById(R.id.text_progress);
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentFileAnalysisBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    View root = inflater.inflate(R.layout.fragment_file_analysis, parent, false);
    // A null parent is only valid with attachToParent false, because addView on null throws.
    if (attachToParent) parent.addView(root);
    // The cast throws ClassCastException if the layout's root is not a ScrollView.
    return new FragmentFileAnalysisBinding((ScrollView) root);
  }
}
