/*
 * Wraps a loaded reward video ad as a view-less Ad; destroy releases its mediation manager and the
 * request id is returned as given.
 */
package com.ralterix.android.ad.core.reward

import android.view.View
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.ralterix.android.ad.core.Ad

internal class RewardAd(val nativeAd: TTRewardVideoAd, private val reqId: String) : Ad {
    override fun getAdView(): View? {
        return null
    }

    override fun destroy() {
        nativeAd.mediationManager?.destroy()
    }

    override fun getRequestId(): String {
        return reqId
    }
}
