/*
 * Bridges the SDK's load listener to a suspended coroutine, logging each outcome and reporting it
 * under a position type chosen from the loader's fullAd flag. A load error resumes the
 * continuation with Error carrying the SDK code and message. Success is signalled only by the
 * cached callback that receives an ad, which wraps it in InterstitialAd. The load callback and the
 * no-argument cached callback only log or do nothing, so they never resume.
 */
package com.ralterix.android.ad.core.interstitial

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.ralterix.android.ad.core.AdLoadState
import com.ralterix.android.ad.repository.ReportHelper
import com.ralterix.android.ad.repository.ReportHelper.AdEventType
import com.ralterix.android.ad.repository.ReportHelper.AdPositionType
import com.ralterix.android.ad.utils.AdLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class InterstitialAdLoadCallback(
    private val logTag: String,
    private val requestId: String,
    private val loader: InterstitialAdLoader,
    private val continuation: Continuation<AdLoadState>,
) : TTAdNative.FullScreenVideoAdListener {

    override fun onError(code: Int, message: String?) {
        AdLog.e(logTag, "interstitialAd load failed, requestId $requestId, code $code, message $message")
        // Error reports carry no SDK name or eCPM, only the request id, position type and the code
        // as a string.
        ReportHelper.reportAdEvent(
            requestId,
            AdEventType.AdError,
            positionType = if (loader.fullAd) AdPositionType.Full else AdPositionType.Interstitial,
            errorCode = code.toString(),
        )
        continuation.resume(AdLoadState.Error(code, message))
    }

    override fun onFullScreenVideoCached() {
    }

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
        AdLog.d(logTag, "interstitialAd onFullScreenVideoAdLoad, requestId $requestId")
    }

    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
        AdLog.d(logTag, "interstitialAd onFullScreenVideoCached, load success. requestId $requestId")
        // The loaded report needs a best eCPM, but the continuation below is resumed with success
        // even without one.
        ad.mediationManager?.bestEcpm?.let { ecpm ->
            ReportHelper.reportAdEvent(
                requestId,
                AdEventType.AdLoaded,
                ecpm.sdkName ?: "",
                if (loader.fullAd) AdPositionType.Full else AdPositionType.Interstitial,
                ReportHelper.toCpmInt(ecpm.ecpm),
            )
        }
        continuation.resume(AdLoadState.Success(InterstitialAd(ad, loader.fullAd, requestId)))
    }
}
