/*
 * Loads a Pangolin full-screen video ad as either the full-screen or the interstitial placement,
 * and suspends until InterstitialAdLoadCallback resumes it. fullAd picks both the code id and the
 * log tag. A fresh request id, the tag, the loader and the continuation are handed to that
 * callback.
 */
package com.ralterix.android.ad.core.interstitial

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ralterix.android.ad.core.AdLoadState
import com.ralterix.android.ad.core.AdLoader
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.utils.AdLog
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

internal class InterstitialAdLoader(val fullAd: Boolean) : AdLoader {

    override suspend fun load(activity: Activity): AdLoadState {
        return suspendCoroutine { continuation ->
            val requestId = UUID.randomUUID().toString()
            val logTag = if (fullAd) AdLog.AdFullLoadTag else AdLog.AdInsertLoadTag
            AdLog.d(logTag, "start to load interstitialAd, requestId $requestId")
            val params = AdSdk.adConfig.adParamsProvider
            val adSlot = AdSlot.Builder()
                .setCodeId(if (fullAd) params.fullAdId else params.interstitialAdId)
                .setOrientation(1)
                .build()
            // The result reaches the caller only through the callback, which holds the
            // continuation.
            TTAdSdk.getAdManager().createAdNative(activity)
                .loadFullScreenVideoAd(adSlot, InterstitialAdLoadCallback(logTag, requestId, this, continuation))
        }
    }
}
