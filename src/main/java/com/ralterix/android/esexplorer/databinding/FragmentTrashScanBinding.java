/*
 * Inflates fragment_trash_scan and binds twelve views from its LinearLayout root: an action
 * button, a scan-state text, the QMUI top bar, a total-size text, four numbered item layouts and
 * four numbered size texts. Every field is resolved once in the private constructor, so callers
 * read the fields directly instead of searching again.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ralterix.android.esexplorer.R;

public final class FragmentTrashScanBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final Button btnAction;
  /**
   * The item and size fields share the suffixes 1 to 4 but are looked up by separate ids, so
   * nothing in this class links itemTrash1 to trashSize1.
   */
  public final LinearLayout itemTrash1;
  public final LinearLayout itemTrash2;
  public final LinearLayout itemTrash3;
  public final LinearLayout itemTrash4;
  public final TextView textScanState;
  public final QMUITopBarLayout topBarLayout;
  public final TextView totalTrashSize;
  public final TextView trashSize1;
  public final TextView trashSize2;
  public final TextView trashSize3;
  public final TextView trashSize4;

  /**
   * A missing id leaves its field null instead of failing, because findViewById returns null when
   * no descendant matches.
   */
  private FragmentTrashScanBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.btnAction = rootView.findViewById(R.id.btn_action);
    this.itemTrash1 = rootView.findViewById(R.id.item_trash_1);
    this.itemTrash2 = rootView.findViewById(R.id.item_trash_2);
    this.itemTrash3 = rootView.findViewById(R.id.item_trash_3);
    this.itemTrash4 = rootView.findViewById(R.id.item_trash_4);
    this.textScanState = rootView.findViewById(R.id.text_scan_state);
    this.topBarLayout = rootView.findViewById(R.id.top_bar_layout);
    this.totalTrashSize = rootView.findViewById(R.id.total_trash_size);
    this.trashSize1 = rootView.findViewById(R.id.trash_size_1);
    this.trashSize2 = rootView.findViewById(R.id.trash_size_2);
    this.trashSize3 = rootView.findViewById(R.id.trash_size_3);
    this.trashSize4 = rootView.findViewById(R.id.trash_size_4);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentTrashScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trash_scan, parent, false);
    if (attachToParent) parent.addView(root);
    return new FragmentTrashScanBinding((LinearLayout) root);
  }
}
