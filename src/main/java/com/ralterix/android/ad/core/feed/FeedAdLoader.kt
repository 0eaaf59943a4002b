/*
 * Loads one Pangolin express feed ad at a given pixel width and turns the SDK's listener into a
 * suspend call. Each load makes a fresh UUID request id and logs it. On failure it reports an
 * error event under that id; on success it reports the best eCPM under the same id. It then
 * resumes with Error or with a FeedAd that carries the id for later show reports.
 */
package com.ralterix.android.ad.core.feed

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.ralterix.android.ad.core.AdLoadState
import com.ralterix.android.ad.core.AdLoader
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.repository.ReportHelper
import com.ralterix.android.ad.repository.ReportHelper.AdEventType
import com.ralterix.android.ad.repository.ReportHelper.AdPositionType
import com.ralterix.android.ad.utils.AdLog
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * widthPx is in pixels; load converts it to dp for the slot.
 */
internal class FeedAdLoader(private val widthPx: Int) : AdLoader {

    override suspend fun load(activity: Activity): AdLoadState {
        return suspendCoroutine { continuation ->
            val requestId = UUID.randomUUID().toString()
            AdLog.d(AdLog.AdFeedLoadTag, "start to load feed ad, requestId $requestId, width $widthPx")
            val adSlot = AdSlot.Builder()
                .setCodeId(AdSdk.adConfig.adParamsProvider.feedAdId)
                .setExpressViewAcceptedSize(widthPx / activity.resources.displayMetrics.density, 0f)
                .build()
            TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    AdLog.e(AdLog.AdFeedLoadTag, "feed ad load failed, requestId $requestId, code $code, message $message")
                    ReportHelper.reportAdEvent(
                        requestId,
                        AdEventType.AdError,
                        positionType = AdPositionType.Feed,
                        errorCode = code.toString(),
                    )
                    // Each listener path resumes the continuation once; a second resume of the
                    // same continuation would throw.
                    continuation.resume(AdLoadState.Error(code, message))
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    // Only the first ad in the list is used; a null or empty list ends as Error
                    // -1, with no error event reported.
                    val ad = ads?.firstOrNull()
                    if (ad == null) {
                        continuation.resume(AdLoadState.Error(-1, "feed ad is null."))
                        return
                    }
                    AdLog.d(AdLog.AdFeedLoadTag, "feed ad load success, requestId $requestId")
                    // The load is reported only when mediation gives a best eCPM; toCpmInt turns
                    // its string price into an int.
                    ad.mediationManager?.bestEcpm?.let { ecpm ->
                        ReportHelper.reportAdEvent(
                            requestId,
                            AdEventType.AdLoaded,
                            ecpm.sdkName ?: "",
                            AdPositionType.Feed,
                            ReportHelper.toCpmInt(ecpm.ecpm),
                        )
                    }
                    continuation.resume(AdLoadState.Success(FeedAd(ad, requestId)))
                }
            })
        }
    }
}
