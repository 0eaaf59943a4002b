/*
 * Thin wrappers over android.util.Log, where e logs the throwable's message with its stack trace.
 */
package com.ralterix.android.utils

import android.util.Log

object LOG {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String, throwable: Throwable) {
        Log.e(tag, throwable.message, throwable)
    }
}
