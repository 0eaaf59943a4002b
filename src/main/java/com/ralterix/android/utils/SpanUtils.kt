/*
 * Wraps text in a SpannableString, with each given span covering all of the text and exclusive at
 * both ends.
 */
package com.ralterix.android.utils

import android.text.SpannableString
import android.text.Spanned

object SpanUtils {
    fun makeSpan(text: CharSequence, vararg spans: Any): SpannableString {
        return SpannableString(text).apply {
            spans.forEach { setSpan(it, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
    }
}
