/*
 * Wraps a layout whose FrameLayout root is itself the container that fragments are placed in.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class ActivityFragmentContainerBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final FrameLayout fragmentContainer;

  private ActivityFragmentContainerBinding(FrameLayout rootView) {
    this.rootView = rootView;
    // No lookup is needed: the container is the root, so both fields always refer to the same
    // view.
    this.fragmentContainer = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityFragmentContainerBinding inflate(LayoutInflater inflater) {
    // The root is inflated detached and must be set as content by the caller.
    return new ActivityFragmentContainerBinding((FrameLayout) inflater.inflate(R.layout.activity_fragment_container, null, false));
  }
}
