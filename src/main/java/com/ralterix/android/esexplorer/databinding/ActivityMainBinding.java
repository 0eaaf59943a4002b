/*
 * Binds the main screen's tab layout, ViewPager2 and full-size fragment container. All three lie
 * under a FrameLayout root.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.ralterix.android.esexplorer.R;

public final class ActivityMainBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final FrameLayout fullFragmentContainer;
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;

  private ActivityMainBinding(FrameLayout rootView) {
    this.rootView = rootView;
    // Unlike the fragment-container binding, this container is a child found by id and not the
    // root.
    this.fullFragmentContainer = rootView.findViewById(R.id.full_fragment_container);
    this.tabLayout = rootView.findViewById(R.id.tab_layout);
    this.viewPager = rootView.findViewById(R.id.view_pager);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // The root comes back detached; the caller attaches it and connects the tabs to the pager.
    return new ActivityMainBinding((FrameLayout) inflater.inflate(R.layout.activity_main, null, false));
  }
}
