package com.ralterix.android.esexplorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class FragmentUserProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView btnCustomerService;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView imageVip;

  @NonNull
  public final TextView itemAboutUs;

  @NonNull
  public final TextView itemLogout;

  @NonNull
  public final TextView itemPrivacyPolicy;

  @NonNull
  public final TextView itemUnregister;

  @NonNull
  public final TextView itemUserAgreement;

  @NonNull
  public final LinearLayout loginGroup;

  @NonNull
  public final TextView textNickname;

  private FragmentUserProfileBinding(@NonNull ScrollView rootView, @NonNull FrameLayout adContainer, @NonNull ImageView avatar, @NonNull TextView btnCustomerService, @NonNull TextView btnFeedback, @NonNull TextView imageVip, @NonNull TextView itemAboutUs, @NonNull TextView itemLogout, @NonNull TextView itemPrivacyPolicy, @NonNull TextView itemUnregister, @NonNull TextView itemUserAgreement, @NonNull LinearLayout loginGroup, @NonNull TextView textNickname) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.avatar = avatar;
    this.btnCustomerService = btnCustomerService;
    this.btnFeedback = btnFeedback;
    this.imageVip = imageVip;
    this.itemAboutUs = itemAboutUs;
    this.itemLogout = itemLogout;
    this.itemPrivacyPolicy = itemPrivacyPolicy;
    this.itemUnregister = itemUnregister;
    this.itemUserAgreement = itemUserAgreement;
    this.loginGroup = loginGroup;
    this.textNickname = textNickname;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    return new FragmentUserProfileBinding((ScrollView) rootView,
        (FrameLayout) rootView.findViewById(R.id.ad_container),
        (ImageView) rootView.findViewById(R.id.avatar),
        (TextView) rootView.findViewById(R.id.btn_customer_service),
        (TextView) rootView.findViewById(R.id.btn_feedback),
        (TextView) rootView.findViewById(R.id.image_vip),
        (TextView) rootView.findViewById(R.id.item_about_us),
        (TextView) rootView.findViewById(R.id.item_logout),
        (TextView) rootView.findViewById(R.id.item_privacy_policy),
        (TextView) rootView.findViewById(R.id.item_unregister),
        (TextView) rootView.findViewById(R.id.item_user_agreement),
        (LinearLayout) rootView.findViewById(R.id.login_group),
        (TextView) rootView.findViewById(R.id.text_nickname));
  }
}
