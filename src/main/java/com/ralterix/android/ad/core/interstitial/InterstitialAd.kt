/*
 * Wraps a loaded full-screen video ad as a view-less Ad whose destroy releases the mediation
 * manager and whose request id is kept for reporting.
 */
package com.ralterix.android.ad.core.interstitial

import android.view.View
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.ralterix.android.ad.core.Ad

internal class InterstitialAd(
    val ad: TTFullScreenVideoAd,
    val fullAd: Boolean,
    private val reqId: String,
) : Ad {
    override fun getAdView(): View? = null

    override fun destroy() {
        ad.mediationManager?.destroy()
    }

    override fun getRequestId(): String = reqId
}
