/*
 * Shows a full-width dialog holding the customer QR code layout. Its confirm button runs the
 * caller's onSave and then dismisses; its close button only dismisses.
 */
package com.ralterix.android.esexplorer.dialog

import android.content.Context
import android.view.ViewGroup
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.DialogCustomerQrCodeBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

/** The customer service QR code; the save button calls onSave (which saves the image) and closes. */
class CustomerQRCodeDialog(context: Context, private val onSave: () -> Unit) :
    QMUIBaseDialog(context, R.style.MessageDialogStyle) {

    private val binding: DialogCustomerQrCodeBinding = DialogCustomerQrCodeBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // onSave runs before dismiss is called. The throttled listener drops a second tap within
        // 500 ms, so a quick double tap does not call onSave twice.
        binding.btnConfirm.onThrottleClick {
            onSave()
            dismiss()
        }
        binding.btnClose.onThrottleClick { dismiss() }
    }
}
