package com.ralterix.android.esexplorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;
import com.ralterix.android.esexplorer.views.CircleProgressBar;

public final class ItemCategoryHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOpenPermisson;

  @NonNull
  public final CircleProgressBar circleProgressBar;

  @NonNull
  public final TextView editSearch;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final LinearLayout layoutStorge;

  @NonNull
  public final TextView textPercentNum;

  @NonNull
  public final TextView textPercentText;

  private ItemCategoryHeadBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOpenPermisson, @NonNull CircleProgressBar circleProgressBar, @NonNull TextView editSearch, @NonNull LinearLayout layoutCheck, @NonNull LinearLayout layoutStorge, @NonNull TextView textPercentNum, @NonNull TextView textPercentText) {
    this.rootView = rootView;
    this.buttonOpenPermisson = buttonOpenPermisson;
    this.circleProgressBar = circleProgressBar;
    this.editSearch = editSearch;
    this.layoutCheck = layoutCheck;
    this.layoutStorge = layoutStorge;
    this.textPercentNum = textPercentNum;
    this.textPercentText = textPercentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryHeadBinding bind(@NonNull View rootView) {
    return new ItemCategoryHeadBinding((LinearLayout) rootView,
        (Button) rootView.findViewById(R.id.button_open_permisson),
        (CircleProgressBar) rootView.findViewById(R.id.circleProgressBar),
        (TextView) rootView.findViewById(R.id.edit_search),
        (LinearLayout) rootView.findViewById(R.id.layout_check),
        (LinearLayout) rootView.findViewById(R.id.layout_storge),
        (TextView) rootView.findViewById(R.id.text_percent_num),
        (TextView) rootView.findViewById(R.id.text_percent_text));
  }
}
