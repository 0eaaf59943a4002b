package com.ralterix.android.esexplorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;
import com.ralterix.android.esexplorer.views.SandwichView;

public final class FragmentFileAnalysisBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView btnAnalysis;

  @NonNull
  public final TextView btnApp;

  @NonNull
  public final TextView btnZip;

  @NonNull
  public final Button buttonOpenPermisson;

  @NonNull
  public final TextView editSearch;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final SandwichView sandwichView;

  @NonNull
  public final TextView textProgress;

  private FragmentFileAnalysisBinding(@NonNull ScrollView rootView, @NonNull FrameLayout adContainer, @NonNull TextView btnAnalysis, @NonNull TextView btnApp, @NonNull TextView btnZip, @NonNull Button buttonOpenPermisson, @NonNull TextView editSearch, @NonNull LinearLayout layoutCheck, @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2, @NonNull SandwichView sandwichView, @NonNull TextView textProgress) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnAnalysis = btnAnalysis;
    this.btnApp = btnApp;
    this.btnZip = btnZip;
    this.buttonOpenPermisson = buttonOpenPermisson;
    this.editSearch = editSearch;
    this.layoutCheck = layoutCheck;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.sandwichView = sandwichView;
    this.textProgress = textProgress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_file_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileAnalysisBinding bind(@NonNull View rootView) {
    return new FragmentFileAnalysisBinding((ScrollView) rootView,
        (FrameLayout) rootView.findViewById(R.id.ad_container),
        (TextView) rootView.findViewById(R.id.btn_analysis),
        (TextView) rootView.findViewById(R.id.btn_app),
        (TextView) rootView.findViewById(R.id.btn_zip),
        (Button) rootView.findViewById(R.id.button_open_permisson),
        (TextView) rootView.findViewById(R.id.edit_search),
        (LinearLayout) rootView.findViewById(R.id.layout_check),
        (RecyclerView) rootView.findViewById(R.id.recycler_view1),
        (RecyclerView) rootView.findViewById(R.id.recycler_view2),
        (SandwichView) rootView.findViewById(R.id.sandwich_view),
        (TextView) rootView.findViewById(R.id.text_progress));
  }
}
