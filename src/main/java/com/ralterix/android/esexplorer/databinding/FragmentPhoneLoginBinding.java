/*
 * Inflates fragment_phone_login and keeps its two text fields and two buttons as public fields,
 * each resolved once in the private constructor from the LinearLayout root that inflate supplies.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class FragmentPhoneLoginBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView btnLogin;
  public final TextView btnSendCode;
  public final EditText editPhone;
  public final EditText editVerifyCode;

  private FragmentPhoneLoginBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.btnLogin = rootView.findViewById(R.id.btn_login);
    this.btnSendCode = rootView.findViewById(R.id.btn_send_code);
    this.editPhone = rootView.findViewById(R.id.edit_phone);
    this.editVerifyCode = rootView.findViewById(R.id.edit_verify_code);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPhoneLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phone_login, parent, false);
    // Attaching happens only after inflation with attachToRoot false, so the inflater still
    // derives layout params from parent; a true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) parent.addView(root);
    return new FragmentPhoneLoginBinding((LinearLayout) root);
  }
}
