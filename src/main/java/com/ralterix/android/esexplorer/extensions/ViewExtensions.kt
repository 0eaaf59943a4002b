package com.ralterix.android.esexplorer.extensions

import android.os.SystemClock
import android.view.View
import com.ralterix.android.esexplorer.utils.AppUtils

private const val THROTTLE_INTERVAL = 500L

/** A click listener that drops repeat clicks within [THROTTLE_INTERVAL] ms. */
fun View.onThrottleClick(action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= THROTTLE_INTERVAL) {
            lastClick = now
            action(it)
        }
    }
}

/** Visible when [show] is true, else gone. */
fun View.show(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/** Gone when [hide] is true, else visible. */
fun View.hide(hide: Boolean) {
    show(!hide)
}

fun View.gone() {
    visibility = View.GONE
}

/** Runs [action] on click when file access is granted, else asks for it. */
fun View.onPermissionClick(action: (View) -> Unit) {
    onThrottleClick {
        if (AppUtils.checkPermisson(context)) {
            action(it)
        } else {
            context.openExternalStorageManagerSetting()
        }
    }
}
