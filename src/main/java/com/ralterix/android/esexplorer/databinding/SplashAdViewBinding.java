/*
 * Binds the splash ad layout. inflate builds the view tree with no parent, then the constructor
 * looks up the progress bar and the ad container by id once, so callers reach them as fields.
 * Callers attach the root themselves through getRoot.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class SplashAdViewBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final ProgressBar progressBar;
  public final FrameLayout splashAdContainer;

  private SplashAdViewBinding(FrameLayout rootView) {
    this.rootView = rootView;
    this.progressBar = rootView.findViewById(R.id.progress_bar);
    this.splashAdContainer = rootView.findViewById(R.id.splash_ad_container);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SplashAdViewBinding inflate(LayoutInflater inflater) {
    return new SplashAdViewBinding((FrameLayout) inflater.inflate(R.layout.splash_ad_view, null, false));
  }
}
