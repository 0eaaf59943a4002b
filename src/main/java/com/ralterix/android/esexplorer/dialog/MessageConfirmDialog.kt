/*
 * Builds a confirm dialog whose title, message and sure-button colour are set by chained calls
 * after construction, each returning the same dialog. Cancel only dismisses. Sure calls dismiss
 * first and then runs onSure, so anything onSure shows comes after this dialog has been asked to
 * close.
 */
package com.ralterix.android.esexplorer.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.ColorRes
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.DialogMessageConfirmBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

/** A title, a message, cancel and sure. */
class MessageConfirmDialog(context: Context, private val onSure: () -> Unit) :
    QMUIBaseDialog(context, R.style.MessageDialogStyle) {

    private val binding: DialogMessageConfirmBinding = DialogMessageConfirmBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding.btnCancel.onThrottleClick { dismiss() }
        binding.btnSure.onThrottleClick {
            dismiss()
            onSure()
        }
    }

    fun setTitle(title: String): MessageConfirmDialog {
        binding.title.text = title
        return this
    }

    fun setContent(content: String): MessageConfirmDialog {
        binding.content.text = content
        return this
    }

    /**
     * Takes a colour resource id, not a colour value; it is resolved through the dialog's context
     * before being applied to the sure button's text.
     */
    fun primaryButtonColor(@ColorRes colorRes: Int): MessageConfirmDialog {
        binding.btnSure.setTextColor(context.getColor(colorRes))
        return this
    }
}
