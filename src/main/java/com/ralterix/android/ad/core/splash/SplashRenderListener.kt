/*
 * Forwards CSJ splash display events to an AdRenderCallback for one SplashAd. Close and click pass
 * straight through. On show it reports the shown eCPM and an AdShowed event, then calls onAdShow.
 */
package com.ralterix.android.ad.core.splash

import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.ralterix.android.ad.core.AdRenderCallback
import com.ralterix.android.ad.repository.ReportHelper

/**
 * 开屏广告渲染监听器
 */
class SplashRenderListener(private val ad: SplashAd, private val renderCallback: AdRenderCallback) :
    CSJSplashAd.SplashAdListener {

    /**
     * 开屏广告被关闭
     */
    override fun onSplashAdClose(csjSplashAd: CSJSplashAd, closeType: Int) {
        // closeType is not examined, so every kind of close leads to onAdClosed.
        renderCallback.onAdClosed(ad)
    }

    /**
     * 开屏广告被点击
     */
    override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
        renderCallback.onAdClicked(ad)
    }


    /**
     * 开屏广告显示
     */
    override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
        ad.splashAd.mediationManager?.showEcpm?.let {
            val ecpm = ReportHelper.toCpmInt(it.ecpm)
            // Uses the coldLaunch flag stored at load time, so shows are reported under the same
            // position type as the load.
            val positionType = if (ad.coldLaunch) {
                ReportHelper.AdPositionType.Splash
            } else {
                ReportHelper.AdPositionType.ReSplash
            }
            ReportHelper.reportCpm(it.sdkName ?: "", positionType, ecpm)
            ReportHelper.reportAdEvent(
                ad.requestId,
                ReportHelper.AdEventType.AdShowed,
                it.sdkName ?: "",
                positionType,
                ecpm
            )
        }
        // onAdShow is forwarded even when showEcpm is null and nothing was reported.
        renderCallback.onAdShow(ad)
    }
}
