/*
 * Reads the screen's pixel width and detaches a view from its parent.
 */
package com.ralterix.android.ad.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup

object DisplayHelper {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * This does nothing when the view has no parent or its parent is not a ViewGroup.
     */
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
