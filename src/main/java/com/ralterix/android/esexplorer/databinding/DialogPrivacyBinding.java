/*
 * Binds the privacy dialog's title, content text and link text, and a FrameLayout where its action
 * views go. They are found in a LinearLayout root.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class DialogPrivacyBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView content;
  public final FrameLayout privacyActionContainer;
  public final TextView privacyLink;
  public final TextView title;

  private DialogPrivacyBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.content = rootView.findViewById(R.id.content);
    // The action container is an empty slot, and its buttons are added by whoever fills it.
    this.privacyActionContainer = rootView.findViewById(R.id.privacy_action_container);
    this.privacyLink = rootView.findViewById(R.id.privacy_link);
    this.title = rootView.findViewById(R.id.title);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogPrivacyBinding inflate(LayoutInflater inflater) {
    // A new detached tree is made on each call; with no parent, the root's layout params are
    // ignored.
    return new DialogPrivacyBinding((LinearLayout) inflater.inflate(R.layout.dialog_privacy, null, false));
  }
}
