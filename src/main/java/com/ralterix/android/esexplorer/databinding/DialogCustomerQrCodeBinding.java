package com.ralterix.android.esexplorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class DialogCustomerQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageQrCode;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnClose;

  private DialogCustomerQrCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageQrCode, @NonNull TextView btnConfirm, @NonNull TextView btnClose) {
    this.rootView = rootView;
    this.imageQrCode = imageQrCode;
    this.btnConfirm = btnConfirm;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_customer_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerQrCodeBinding bind(@NonNull View rootView) {
    return new DialogCustomerQrCodeBinding((LinearLayout) rootView,
        (ImageView) rootView.findViewById(R.id.image_qr_code),
        (TextView) rootView.findViewById(R.id.btn_confirm),
        (TextView) rootView.findViewById(R.id.btn_close));
  }
}
