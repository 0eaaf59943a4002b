/*
 * Builds and shows a new non-cancellable offer dialog on each call to showVipDialog. Agree and the
 * action button pass true or false, together with the dialog's dismiss, to callback; the dialog
 * stays open until the callback calls that dismiss. Close dismisses at once and then calls
 * onDenied.
 */
package com.ralterix.android.esexplorer.dialog

import android.app.Activity
import android.view.ViewGroup
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.LayoutVipDialogBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

/** The VIP offer. */
class VipDialog {

    fun showVipDialog(
        activity: Activity,
        callback: (accept: Boolean, dismiss: () -> Unit) -> Unit,
        onDenied: () -> Unit
    ) {
        val dialog = QMUIBaseDialog(activity, R.style.MessageDialogStyle)
        val binding = LayoutVipDialogBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Back presses and outside taps are ignored, so only one of the three buttons can end the
        // dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        binding.btnAgree.onThrottleClick { callback(true, dialog::dismiss) }
        binding.btnAction.onThrottleClick { callback(false, dialog::dismiss) }
        binding.btnClose.onThrottleClick {
            dialog.dismiss()
            onDenied()
        }
        dialog.show()
    }
}
