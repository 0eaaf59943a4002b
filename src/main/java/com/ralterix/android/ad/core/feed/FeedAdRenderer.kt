/*
 * Renders a loaded FeedAd into a container and passes its events to the caller's callback. render
 * sets the express listener first and then asks the ad to render. When rendering succeeds, the
 * ad's view moves into the emptied container, which is then made visible. When the ad shows, the
 * shown eCPM is reported both as a price and as an AdShowed event under the ad's request id.
 */
package com.ralterix.android.ad.core.feed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.ralterix.android.ad.core.AdRenderCallback
import com.ralterix.android.ad.core.AdRenderer
import com.ralterix.android.ad.repository.ReportHelper
import com.ralterix.android.ad.repository.ReportHelper.AdEventType
import com.ralterix.android.ad.repository.ReportHelper.AdPositionType
import com.ralterix.android.ad.utils.AdLog
import com.ralterix.android.ad.utils.DisplayHelper

internal class FeedAdRenderer(private val activity: Activity, private val adContainer: ViewGroup) :
    AdRenderer<FeedAd, AdRenderCallback> {

    override fun render(ad: FeedAd, renderCallback: AdRenderCallback) {
        val nativeAd = ad.nativeAd
        nativeAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // Nothing is attached while the host screen is finishing.
                if (activity.isFinishing) return
                adContainer.visibility = View.VISIBLE
                // The container holds one ad at a time, and the view must leave any old parent
                // first, because addView throws on a view that still has one.
                adContainer.removeAllViews()
                DisplayHelper.removeFromParent(view)
                adContainer.addView(view)
            }

            override fun onRenderFail(view: View?, message: String?, code: Int) {
                AdLog.e(AdLog.AdFeedLoadTag, "feed ad render failed, code $code, message $message")
                // A render failure reaches the callback as a show failure, with an empty message
                // when the SDK gives none.
                renderCallback.onAdShowFail(code, message ?: "")
            }

            override fun onAdShow(view: View?, type: Int) {
                nativeAd.mediationManager?.showEcpm?.let { ecpm ->
                    val cpm = ReportHelper.toCpmInt(ecpm.ecpm)
                    ReportHelper.reportCpm(ecpm.sdkName ?: "", AdPositionType.Feed, cpm)
                    ReportHelper.reportAdEvent(ad.getRequestId(), AdEventType.AdShowed, ecpm.sdkName ?: "", AdPositionType.Feed, cpm)
                }
                renderCallback.onAdShow(ad)
            }

            override fun onAdClicked(view: View?, type: Int) {
                renderCallback.onAdClicked(ad)
            }
        })
        // This must come after the listener is set, since the results of rendering arrive through
        // it.
        nativeAd.render()
    }
}
