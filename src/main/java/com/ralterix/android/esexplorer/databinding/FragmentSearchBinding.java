package com.ralterix.android.esexplorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textCancel;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText editSearch, @NonNull RecyclerView recyclerView, @NonNull TextView textCancel) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.recyclerView = recyclerView;
    this.textCancel = textCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    return new FragmentSearchBinding((LinearLayout) rootView,
        (EditText) rootView.findViewById(R.id.edit_search),
        (RecyclerView) rootView.findViewById(R.id.recycler_view),
        (TextView) rootView.findViewById(R.id.text_cancel));
  }
}
