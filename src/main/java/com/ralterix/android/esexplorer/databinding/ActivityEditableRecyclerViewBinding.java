/*
 * Binds a list screen's back and edit buttons, its RecyclerView and its title text to fields. The
 * fields are looked up once, when the binding is built from a new parentless inflation of the
 * layout.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class ActivityEditableRecyclerViewBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView btnBack;
  public final TextView btnEdit;
  public final RecyclerView recyclerView;
  public final TextView textTitle;

  /**
   * The lookups run only here, so the fields point to the views that existed at inflation.
   */
  private ActivityEditableRecyclerViewBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.btnBack = rootView.findViewById(R.id.btn_back);
    this.btnEdit = rootView.findViewById(R.id.btn_edit);
    this.recyclerView = rootView.findViewById(R.id.recycler_view);
    this.textTitle = rootView.findViewById(R.id.text_title);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityEditableRecyclerViewBinding inflate(LayoutInflater inflater) {
    // The cast throws ClassCastException if the layout's root is not a LinearLayout. The root is
    // not attached to anything.
    return new ActivityEditableRecyclerViewBinding((LinearLayout) inflater.inflate(R.layout.activity_editable_recycler_view, null, false));
  }
}
