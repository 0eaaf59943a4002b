/*
 * Completes a suspended reward ad load from the SDK listener, logging each outcome and reporting
 * it under the RewardVideo position. Errors resume the continuation with the SDK code and message.
 * The cached callback with an ad resumes with a RewardAd, while a null ad there becomes an Error.
 * The load callback only logs and the no-argument cached callback does nothing, so neither
 * resumes.
 */
package com.ralterix.android.ad.core.reward

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.ralterix.android.ad.core.AdLoadState
import com.ralterix.android.ad.repository.ReportHelper
import com.ralterix.android.ad.repository.ReportHelper.AdEventType
import com.ralterix.android.ad.repository.ReportHelper.AdPositionType
import com.ralterix.android.ad.utils.AdLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class RewardAdLoadCallback(
    private val requestId: String,
    private val continuation: Continuation<AdLoadState>,
) : TTAdNative.RewardVideoAdListener {
    override fun onError(code: Int, message: String) {
        AdLog.e("CJAdSdk.AdLoad.Reward", "reward ad load failed, requestId $requestId , code $code, message $message.")
        ReportHelper.reportAdEvent(requestId,
            AdEventType.AdError,
            positionType = AdPositionType.RewardVideo,
            errorCode = code.toString())
        continuation.resume(AdLoadState.Error(code, message))
    }

    override fun onRewardVideoAdLoad(ttRewardAd: TTRewardVideoAd) {
        AdLog.d("CJAdSdk.AdLoad.Reward", "reward ad load success, requestId $requestId.")
    }

    override fun onRewardVideoCached() {
    }

    override fun onRewardVideoCached(ttRewardAd: TTRewardVideoAd?) {
        if (ttRewardAd == null) {
            AdLog.e("CJAdSdk.AdLoad.Reward", "reward video cached, requestId $requestId , but ad is null.")
            // Code -1 and this message come from this class, not the SDK, and no error report is
            // sent for this case.
            continuation.resume(AdLoadState.Error(-1, "reward ad is null."))
        } else {
            AdLog.d("CJAdSdk.AdLoad.Reward", "reward video cached, requestId $requestId.")
            // The loaded report needs a best eCPM; without one the ad is still returned as
            // success.
            ttRewardAd.mediationManager?.bestEcpm?.let { ecpm ->
                ReportHelper.reportAdEvent(requestId,
                    AdEventType.AdLoaded,
                    ecpm.sdkName ?: "",
                    AdPositionType.RewardVideo,
                    ReportHelper.toCpmInt(ecpm.ecpm))
            }
            continuation.resume(AdLoadState.Success(RewardAd(ttRewardAd, requestId)))
        }
    }
}
