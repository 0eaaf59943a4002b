/*
 * Shows a modal dialog with a single text field and passes the entered text to a callback supplied
 * by the caller. setTitle and setContent are builder-style setters that only store values. show
 * copies them into the views, applies the initial selection, shows the dialog, then focuses the
 * field and opens the keyboard. The callback receives the dialog, the original content and the new
 * text. Confirming does not dismiss the dialog, so the callback must do that itself.
 */
package com.ralterix.android.esexplorer.dialog

import android.content.Context
import android.view.ViewGroup
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.DialogSingleEditBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

class SingleEditDialog(context: Context, private val onSure: (SingleEditDialog, String?, String) -> Unit) :
    QMUIBaseDialog(
        context,
        R.style.MessageDialogStyle
    ) {
    private val binding: DialogSingleEditBinding = DialogSingleEditBinding.inflate(layoutInflater)

    private var title: String = ""
    private var content: String? = null

    init {
        setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        binding.btnRefresh.onThrottleClick {
            binding.content.text?.clear()
        }
        // Blank or empty input is ignored and the dialog stays open.
        binding.btnSure.onThrottleClick {
            binding.content.text?.toString()?.let {
                if (it.isNotBlank()) {
                    onSure(this, content, it)
                }
            }
        }
        binding.btnCancel.onThrottleClick {
            dismiss()
        }
    }

    fun setTitle(title: String): SingleEditDialog {
        this.title = title
        return this
    }

    fun setContent(content: String): SingleEditDialog {
        this.content = content
        return this
    }

    override fun show() {
        binding.apply {
            this.title.text = this@SingleEditDialog.title
            this.content.setText(this@SingleEditDialog.content)
            // Preselect the name part up to the last dot (e.g. without the file extension)
            this@SingleEditDialog.content?.let {
                if (it.isNotEmpty()) {
                    val dotIndex = it.lastIndexOf(".")
                    // For "report.pdf" the dot is at index 6, so "report" is selected. For
                    // "archive.tar.gz" the selection is "archive.tar". A leading dot, as in
                    // ".bashrc", gives index 0 and an empty selection.
                    if (dotIndex != -1) {
                        this.content.setSelection(0, dotIndex)
                    } else {
                        this.content.setSelection(0, it.length)
                    }
                }
            }
        }
        // Focus and keyboard requests come after super.show(), once the dialog is showing.
        super.show()
        binding.content.requestFocus()

        QMUIKeyboardHelper.showKeyboard(binding.content, true)

    }

}
