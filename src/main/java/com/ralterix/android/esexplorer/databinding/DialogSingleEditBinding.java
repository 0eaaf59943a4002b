/*
 * Binds an edit dialog's cancel, refresh and sure buttons, its EditText content field and its
 * title. All five are found once in a FrameLayout root.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class DialogSingleEditBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final TextView btnCancel;
  public final TextView btnRefresh;
  public final TextView btnSure;
  public final EditText content;
  public final TextView title;

  private DialogSingleEditBinding(FrameLayout rootView) {
    this.rootView = rootView;
    // Each lookup searches the FrameLayout's subtree and gives null for an id the layout lacks.
    this.btnCancel = rootView.findViewById(R.id.btn_cancel);
    this.btnRefresh = rootView.findViewById(R.id.btn_refresh);
    this.btnSure = rootView.findViewById(R.id.btn_sure);
    this.content = rootView.findViewById(R.id.content);
    this.title = rootView.findViewById(R.id.title);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogSingleEditBinding inflate(LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without its XML layout params; the
    // cast throws for a root that is not a FrameLayout.
    return new DialogSingleEditBinding((FrameLayout) inflater.inflate(R.layout.dialog_single_edit, null, false));
  }
}
