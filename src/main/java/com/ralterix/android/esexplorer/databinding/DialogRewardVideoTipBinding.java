/*
 * Binds the one tip text of the reward video dialog inside a FrameLayout root.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class DialogRewardVideoTipBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final TextView mustTipTv;

  private DialogRewardVideoTipBinding(FrameLayout rootView) {
    this.rootView = rootView;
    // This is null if the layout has no must_tip_tv view.
    this.mustTipTv = rootView.findViewById(R.id.must_tip_tv);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogRewardVideoTipBinding inflate(LayoutInflater inflater) {
    // The root comes back detached, and the cast requires a FrameLayout.
    return new DialogRewardVideoTipBinding((FrameLayout) inflater.inflate(R.layout.dialog_reward_video_tip, null, false));
  }
}
