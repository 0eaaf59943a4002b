/*
 * Binds a dialog's close and confirm texts and its QR image view. They are found in a LinearLayout
 * root inflated with no parent.
 */
package com.ralterix.android.esexplorer.databinding;

import android.view.*;
import android.widget.*;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.esexplorer.R;

public final class DialogCustomerQrCodeBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView btnClose;
  public final TextView btnConfirm;
  public final ImageView imageQrCode;

  private DialogCustomerQrCodeBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // A missing id leaves its field null, and this is not checked here.
    this.btnClose = rootView.findViewById(R.id.btn_close);
    this.btnConfirm = rootView.findViewById(R.id.btn_confirm);
    this.imageQrCode = rootView.findViewById(R.id.image_qr_code);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogCustomerQrCodeBinding inflate(LayoutInflater inflater) {
    // Inflating detached drops the root's XML layout params; the dialog that uses this root
    // supplies its own.
    return new DialogCustomerQrCodeBinding((LinearLayout) inflater.inflate(R.layout.dialog_customer_qr_code, null, false));
  }
}
