package com.ralterix.android.esexplorer.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import com.ralterix.android.esexplorer.ui.SimpleBrowserActivity

/** A link in [color], without underline, that opens [url] in the app's browser under [title]. */
class UrlClickableSpan(
    private val url: String,
    @ColorInt private val color: Int,
    private val title: String
) : ClickableSpan() {

    override fun onClick(widget: View) {
        SimpleBrowserActivity.launch(widget.context, url, title)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
