package com.ralterix.android.esexplorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class FragmentFileToolsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView actionAccelerate;

  @NonNull
  public final TextView actionCleanTrash;

  @NonNull
  public final TextView actionImage2pdf;

  @NonNull
  public final TextView actionPdf2image;

  @NonNull
  public final TextView actionUnzip;

  @NonNull
  public final TextView actionZip;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView btnSearch;

  private FragmentFileToolsBinding(@NonNull ScrollView rootView, @NonNull TextView actionAccelerate, @NonNull TextView actionCleanTrash, @NonNull TextView actionImage2pdf, @NonNull TextView actionPdf2image, @NonNull TextView actionUnzip, @NonNull TextView actionZip, @NonNull FrameLayout adContainer, @NonNull TextView btnSearch) {
    this.rootView = rootView;
    this.actionAccelerate = actionAccelerate;
    this.actionCleanTrash = actionCleanTrash;
    this.actionImage2pdf = actionImage2pdf;
    this.actionPdf2image = actionPdf2image;
    this.actionUnzip = actionUnzip;
    this.actionZip = actionZip;
    this.adContainer = adContainer;
    this.btnSearch = btnSearch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_file_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileToolsBinding bind(@NonNull View rootView) {
    return new FragmentFileToolsBinding((ScrollView) rootView,
        (TextView) rootView.findViewById(R.id.action_accelerate),
        (TextView) rootView.findViewById(R.id.action_clean_trash),
        (TextView) rootView.findViewById(R.id.action_image2pdf),
        (TextView) rootView.findViewById(R.id.action_pdf2image),
        (TextView) rootView.findViewById(R.id.action_unzip),
        (TextView) rootView.findViewById(R.id.action_zip),
        (FrameLayout) rootView.findViewById(R.id.ad_container),
        (TextView) rootView.findViewById(R.id.btn_search));
  }
}
