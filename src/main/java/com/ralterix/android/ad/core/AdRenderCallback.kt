/*
 * Receives ad display events. Show, show-failure and click default to debug logging, so an
 * implementer only has to provide onAdClosed.
 */
package com.ralterix.android.ad.core

import timber.log.Timber

interface AdRenderCallback {
    fun onAdShow(ad: Ad) {
        Timber.d("AdCallback onAdShow ")
    }

    fun onAdShowFail(code: Int, message: String) {
        Timber.d("AdCallback onAdShowFail code $code, message $message")
    }

    fun onAdClicked(ad: Ad) {
        Timber.d("AdCallback onAdClicked ")
    }

    fun onAdClosed(ad: Ad)
}
