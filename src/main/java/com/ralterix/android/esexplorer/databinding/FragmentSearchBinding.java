/*
 * Inflates fragment_search and exposes its search field, RecyclerView and cancel text through
 * fields looked up once, so callers avoid repeated findViewById calls.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class FragmentSearchBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final EditText editSearch;
  public final RecyclerView recyclerView;
  public final TextView textCancel;

  private FragmentSearchBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.editSearch = rootView.findViewById(R.id.edit_search);
    this.recyclerView = rootView.findViewById(R.id.recycler_view);
    this.textCancel = rootView.findViewById(R.id.text_cancel);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) parent.addView(root);
    // The cast throws ClassCastException if the layout's root element is not a LinearLayout, which
    // ties this class to that layout's top-level type.
    return new FragmentSearchBinding((LinearLayout) root);
  }
}
