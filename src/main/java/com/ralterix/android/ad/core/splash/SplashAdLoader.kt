/*
 * Loads a Pangolin splash ad sized to its container and suspends until SplashAdLoadListener
 * resumes with the result.
 */
package com.ralterix.android.ad.core.splash

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ralterix.android.ad.core.AdLoadState
import com.ralterix.android.ad.core.AdLoader
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.utils.AdLog
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

/** 开屏广告加载，广告尺寸取容器尺寸（容器未测量时取屏幕尺寸） */
class SplashAdLoader(val isColdLaunch: Boolean, private val adContainer: ViewGroup) : AdLoader {

    override suspend fun load(activity: Activity): AdLoadState {
        return suspendCoroutine { continuation ->
            val requestId = UUID.randomUUID().toString()
            AdLog.d(AdLog.AdSplashLoadTag, "start to load splash ad, requestId $requestId, coldLaunch $isColdLaunch")
            val metrics = activity.resources.displayMetrics
            // Example: an unmeasured container (width and height 0) on a 1080x2400 screen gives a
            // 1080x2400 slot.
            val width = adContainer.width.takeIf { it > 0 } ?: metrics.widthPixels
            val height = adContainer.height.takeIf { it > 0 } ?: metrics.heightPixels
            val adSlot = AdSlot.Builder()
                .setCodeId(AdSdk.adConfig.adParamsProvider.splashAdId)
                .setImageAcceptedSize(width, height)
                .build()
            TTAdSdk.getAdManager().createAdNative(activity)
                .loadSplashAd(adSlot, SplashAdLoadListener(requestId, continuation, this), LOAD_TIMEOUT)
        }
    }

    companion object {
        /**
         * Passed to loadSplashAd as its timeout.
         */
        private const val LOAD_TIMEOUT = 3500
    }
}
