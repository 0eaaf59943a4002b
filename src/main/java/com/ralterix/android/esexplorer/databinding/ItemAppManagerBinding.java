package com.ralterix.android.esexplorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class ItemAppManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUninstall;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView title;

  private ItemAppManagerBinding(@NonNull LinearLayout rootView, @NonNull Button btnUninstall, @NonNull ImageView cover, @NonNull TextView textDate, @NonNull TextView textSize, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnUninstall = btnUninstall;
    this.cover = cover;
    this.textDate = textDate;
    this.textSize = textSize;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppManagerBinding bind(@NonNull View rootView) {
    return new ItemAppManagerBinding((LinearLayout) rootView,
        (Button) rootView.findViewById(R.id.btn_uninstall),
        (ImageView) rootView.findViewById(R.id.cover),
        (TextView) rootView.findViewById(R.id.text_date),
        (TextView) rootView.findViewById(R.id.text_size),
        (TextView) rootView.findViewById(R.id.title));
  }
}
