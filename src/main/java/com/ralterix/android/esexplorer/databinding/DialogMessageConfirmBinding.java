/*
 * Binds a confirm dialog's cancel and sure buttons and its content and title texts. All four are
 * looked up once in a parentless LinearLayout root.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class DialogMessageConfirmBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView btnCancel;
  public final TextView btnSure;
  public final TextView content;
  public final TextView title;

  private DialogMessageConfirmBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // findViewById returns the first match in the subtree, or null when the layout has no such id.
    this.btnCancel = rootView.findViewById(R.id.btn_cancel);
    this.btnSure = rootView.findViewById(R.id.btn_sure);
    this.content = rootView.findViewById(R.id.content);
    this.title = rootView.findViewById(R.id.title);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogMessageConfirmBinding inflate(LayoutInflater inflater) {
    // The root must be a LinearLayout or the cast throws, and it is returned unattached.
    return new DialogMessageConfirmBinding((LinearLayout) inflater.inflate(R.layout.dialog_message_confirm, null, false));
  }
}
