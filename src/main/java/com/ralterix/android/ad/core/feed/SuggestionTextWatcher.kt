/*
 * Keeps a tip TextView showing the character count of the text it watches, formatted with the
 * ad_core_suggestion_tip string.
 */
package com.ralterix.android.ad.core.feed

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.ralterix.android.ad.core.R

/** 建议输入框字数提示 */
class SuggestionTextWatcher(private val tvTip: TextView) : TextWatcher {
    init {
        // The tip shows 0 from the start, before any edit fires.
        tvTip.text = tvTip.context.getString(R.string.ad_core_suggestion_tip, 0)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // The count is taken after each edit; null text counts as 0.
        tvTip.text = tvTip.context.getString(R.string.ad_core_suggestion_tip, s?.length ?: 0)
    }
}
