package com.ralterix.android.esexplorer.dialog

import android.content.Context

/** The texts of the privacy dialog; the links in them are UrlClickableSpans. */
interface PrivacyDialogFlavorDelegate {
    fun getPrivacyTitle(context: Context): CharSequence

    fun getPrivacyContent(context: Context): CharSequence

    fun getPrivacyLinkText(context: Context, strictMode: Boolean): CharSequence
}
