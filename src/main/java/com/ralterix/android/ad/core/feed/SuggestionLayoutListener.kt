/*
 * Watches the ad view's layout passes to detect the soft keyboard, and calls the renderer only
 * when its state changes.
 */
package com.ralterix.android.ad.core.feed

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

/** 监听键盘显示/隐藏（窗口可见区域被遮住超过 15% 视为键盘弹出），通知渲染器调整提示位置 */
class SuggestionLayoutListener(
    private val adView: View,
    private val renderer: LocalFeedAdRenderer,
    private val tvTip: TextView,
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var keyboardVisible = false

    override fun onGlobalLayout() {
        val rect = Rect()
        adView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = adView.resources.displayMetrics.heightPixels
        // Example: a 2400 px screen with the visible frame ending at 1400 gives 1000, which is
        // more than 360 (15%), so the keyboard counts as shown.
        val keyboardHeight = screenHeight - rect.bottom
        val visible = screenHeight > 0 && keyboardHeight > screenHeight * 0.15
        // Layout passes fire often, so only a change reaches the renderer; a hidden keyboard
        // passes a height of 0.
        if (visible != keyboardVisible) {
            keyboardVisible = visible
            renderer.adjustLayoutForKeyboard(visible, tvTip, if (visible) keyboardHeight else 0)
        }
    }
}
