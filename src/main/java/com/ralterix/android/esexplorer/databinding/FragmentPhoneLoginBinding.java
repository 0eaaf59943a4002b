package com.ralterix.android.esexplorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class FragmentPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editVerifyCode;

  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final TextView btnLogin;

  private FragmentPhoneLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText editPhone, @NonNull EditText editVerifyCode, @NonNull TextView btnSendCode, @NonNull TextView btnLogin) {
    this.rootView = rootView;
    this.editPhone = editPhone;
    this.editVerifyCode = editVerifyCode;
    this.btnSendCode = btnSendCode;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneLoginBinding bind(@NonNull View rootView) {
    return new FragmentPhoneLoginBinding((LinearLayout) rootView,
        (EditText) rootView.findViewById(R.id.edit_phone),
        (EditText) rootView.findViewById(R.id.edit_verify_code),
        (TextView) rootView.findViewById(R.id.btn_send_code),
        (TextView) rootView.findViewById(R.id.btn_login));
  }
}
