/*
 * Inflates fragment_user_profile, whose root must be a ScrollView, and binds twelve views once in
 * the private constructor: an ImageView avatar, a LinearLayout loginGroup, an ad FrameLayout and
 * nine TextViews. inflate is the only way to build an instance, so every binding starts from a
 * freshly inflated tree.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class FragmentUserProfileBinding implements ViewBinding {
  private final ScrollView rootView;
  public final FrameLayout adContainer;
  public final ImageView avatar;
  public final TextView btnCustomerService;
  public final TextView btnFeedback;
  /**
   * imageVip is typed TextView, so the view with id image_vip must be a TextView or a subclass,
   * not an ImageView, or this assignment throws ClassCastException.
   */
  public final TextView imageVip;
  public final TextView itemAboutUs;
  public final TextView itemLogout;
  public final TextView itemPrivacyPolicy;
  public final TextView itemUnregister;
  public final TextView itemUserAgreement;
  public final LinearLayout loginGroup;
  public final TextView textNickname;

  private FragmentUserProfileBinding(ScrollView rootView) {
    this.rootView = rootView;
    // All twelve lookups run against the ScrollView root and search its full subtree, so views
    // nested at any depth are found directly.
    this.adContainer = rootView.findViewById(R.id.ad_container);
    this.avatar = rootView.findViewById(R.id.avatar);
    this.btnCustomerService = rootView.findViewById(R.id.btn_customer_service);
    this.btnFeedback = rootView.findViewById(R.id.btn_feedback);
    this.imageVip = rootView.findViewById(R.id.image_vip);
    this.itemAboutUs = rootView.findViewById(R.id.item_about_us);
    this.itemLogout = rootView.findViewById(R.id.item_logout);
    this.itemPrivacyPolicy = rootView.findViewById(R.id.item_privacy_policy);
    this.itemUnregister = rootView.findViewById(R.id.item_unregister);
    this.itemUserAgreement = rootView.findViewById(R.id.item_user_agreement);
    this.loginGroup = rootView.findViewById(R.id.login_group);
    this.textNickname = rootView.findViewById(R.id.text_nickname);
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentUserProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) parent.addView(root);
    return new FragmentUserProfileBinding((ScrollView) root);
  }
}
