package com.ralterix.android.esexplorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ralterix.android.esexplorer.R;

public final class ActivityImagePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConvert;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QMUITopBarLayout topBarLayout;

  private ActivityImagePagerBinding(@NonNull LinearLayout rootView, @NonNull Button btnConvert, @NonNull TextView emptyView, @NonNull RecyclerView recyclerView, @NonNull QMUITopBarLayout topBarLayout) {
    this.rootView = rootView;
    this.btnConvert = btnConvert;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePagerBinding bind(@NonNull View rootView) {
    return new ActivityImagePagerBinding((LinearLayout) rootView,
        (Button) rootView.findViewById(R.id.btn_convert),
        (TextView) rootView.findViewById(R.id.empty_view),
        (RecyclerView) rootView.findViewById(R.id.recycler_view),
        (QMUITopBarLayout) rootView.findViewById(R.id.top_bar_layout));
  }
}
