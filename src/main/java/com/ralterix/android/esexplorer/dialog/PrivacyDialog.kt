/*
 * Shows a consent dialog that back presses and outside taps cannot close, with its texts supplied
 * by an injected PrivacyDialogFlavorDelegate. The strict flag picks which of two action layouts
 * supplies the agree and disagree buttons, and it is also passed to the delegate for the link
 * text. Agreeing dismisses and then calls onAccept. Disagreeing only calls onDenied and leaves the
 * dialog showing.
 */
package com.ralterix.android.esexplorer.dialog

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.DialogPrivacyBinding
import com.ralterix.android.esexplorer.databinding.LayoutPrivacyActionDefaultBinding
import com.ralterix.android.esexplorer.databinding.LayoutPrivacyActionStrictBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The privacy consent dialog. */
class PrivacyDialog(
    activity: Activity,
    strict: Boolean,
    private val onAccept: () -> Unit,
    private val onDenied: () -> Unit
) : QMUIBaseDialog(activity, R.style.PrivacyDialog_Default), KoinComponent {

    /**
     * Koin resolves this lazily on first access, which happens inside init below, so a
     * PrivacyDialogFlavorDelegate must be registered before the dialog is built.
     */
    private val delegate: PrivacyDialogFlavorDelegate by inject()
    private val binding: DialogPrivacyBinding = DialogPrivacyBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.title.text = delegate.getPrivacyTitle(context)
        binding.content.text = delegate.getPrivacyContent(context)
        // Without LinkMovementMethod the link spans in these texts would not react to taps; the
        // link line below needs the same setting.
        binding.content.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyLink.text = delegate.getPrivacyLinkText(context, strict)
        binding.privacyLink.movementMethod = LinkMovementMethod.getInstance()
        val container = binding.privacyActionContainer
        // Both action layouts expose btnAgree and btnDisagree, so either one is reduced to a pair
        // and handled the same way. Inflating with attach set to true adds the chosen layout to
        // the container.
        val (agree, disagree) = if (strict) {
            LayoutPrivacyActionStrictBinding.inflate(layoutInflater, container, true)
                .let { it.btnAgree to it.btnDisagree }
        } else {
            LayoutPrivacyActionDefaultBinding.inflate(layoutInflater, container, true)
                .let { it.btnAgree to it.btnDisagree }
        }
        agree.onThrottleClick {
            dismiss()
            onAccept()
        }
        disagree.onThrottleClick { onDenied() }
    }
}
