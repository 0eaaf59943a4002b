package com.ralterix.android.ad.core.feed

import android.view.View
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.ralterix.android.ad.core.Ad

internal class FeedAd(val nativeAd: TTFeedAd, private val reqId: String) : Ad {
    override fun getAdView(): View? = nativeAd.adView

    override fun destroy() {
        nativeAd.destroy()
    }

    override fun getRequestId(): String = reqId
}
