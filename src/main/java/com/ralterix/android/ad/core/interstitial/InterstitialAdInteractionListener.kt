/*
 * Forwards show and close events of a full-screen video ad to the render callback, reporting the
 * shown eCPM first. Video bar clicks, skips and completions are ignored.
 */
package com.ralterix.android.ad.core.interstitial

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.ralterix.android.ad.core.AdRenderCallback
import com.ralterix.android.ad.repository.ReportHelper
import com.ralterix.android.ad.repository.ReportHelper.AdEventType
import com.ralterix.android.ad.repository.ReportHelper.AdPositionType

internal class InterstitialAdInteractionListener(
    private val nativeAd: TTFullScreenVideoAd,
    private val renderCallback: AdRenderCallback,
    private val ad: InterstitialAd,
) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    override fun onAdShow() {
        // Reports go out only when the mediation manager and its show eCPM exist; the callback's
        // onAdShow runs either way, after any reports.
        ad.let { intAd ->
            nativeAd.mediationManager?.showEcpm?.let { ecpm ->
                val cpmInt = ReportHelper.toCpmInt(ecpm.ecpm)
                // The fullAd flag picks the position type, so a full-screen ad is reported as Full
                // and any other as Interstitial.
                val positionType = if (intAd.fullAd) AdPositionType.Full else AdPositionType.Interstitial
                // A missing SDK name is sent as an empty string.
                ReportHelper.reportCpm(ecpm.sdkName ?: "", positionType, cpmInt)
                ReportHelper.reportAdEvent(
                    intAd.getRequestId(),
                    AdEventType.AdShowed,
                    ecpm.sdkName ?: "",
                    positionType,
                    cpmInt,
                )
            }
            renderCallback.onAdShow(intAd)
        }
    }

    override fun onAdClose() {
        renderCallback.onAdClosed(ad)
    }

    override fun onAdVideoBarClick() {
    }

    override fun onSkippedVideo() {
    }

    override fun onVideoComplete() {
    }
}
