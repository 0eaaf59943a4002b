/*
 * Wraps a loaded Pangolin express feed ad together with the request id its loader created, so that
 * show reports use the same id as the load reports.
 */
package com.ralterix.android.ad.core.feed

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.ralterix.android.ad.core.Ad

internal class FeedAd(val nativeAd: TTNativeExpressAd, private val reqId: String) : Ad {
    override fun getAdView(): View? = nativeAd.expressAdView

    override fun destroy() {
        nativeAd.destroy()
    }

    override fun getRequestId(): String = reqId
}
