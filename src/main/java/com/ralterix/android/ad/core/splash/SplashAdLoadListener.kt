/*
 * Bridges the CSJ splash load callbacks to a suspended coroutine that waits for an AdLoadState.
 * Load success only logs. The continuation is resumed on load failure, on render failure, or on
 * render success, which also checks the blacklist and reports the best eCPM. The loader's
 * isColdLaunch flag picks the Splash or ReSplash position type for reports.
 */
package com.ralterix.android.ad.core.splash

import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.ralterix.android.ad.core.AdLoadState
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.repository.ReportHelper
import com.ralterix.android.ad.utils.AdLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 开屏广告加载回调
 */
class SplashAdLoadListener(
    private val requestId: String,
    private val coroutine: Continuation<AdLoadState>,
    private val loader: SplashAdLoader
) : TTAdNative.CSJSplashAdListener {

    /**
     * 开屏广告加载失败
     */
    override fun onSplashLoadFail(csjAdError: CSJAdError) {
        AdLog.e(
            "CJAdSdk.AdLoad.Splash",
            "SplashAd load failed , requestId $requestId, code ${csjAdError.code}, message, ${csjAdError.msg}"
        )
        ReportHelper.reportAdEvent(
            requestId,
            ReportHelper.AdEventType.AdError,
            positionType =
            if (loader.isColdLaunch) ReportHelper.AdPositionType.Splash else
                ReportHelper.AdPositionType.ReSplash,
            errorCode = csjAdError.code.toString()
        )
        // A load failure resumes with the SDK's code and message, so the caller gets Error without
        // waiting for any render step.
        coroutine.resume(AdLoadState.Error(csjAdError.code, csjAdError.msg))
    }

    /**
     * 开屏广告加载成功
     */
    override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd) {
        // Does not resume; the waiting caller stays suspended until a render callback arrives.
        AdLog.d("CJAdSdk.AdLoad.Splash", "SplashAd load success, requestId $requestId" )
    }


    /**
     * 开屏广告渲染失败
     */
    override fun onSplashRenderFail(csjSplashAd: CSJSplashAd, csjAdError: CSJAdError) {
        AdLog.e(
            "CJAdSdk.AdLoad",
            "SplashAd render failed , requestId $requestId, code ${csjAdError.code}, message, ${csjAdError.msg}"
        )
        // Unlike a load failure, a render failure resumes with Error but sends no AdError report.
        coroutine.resume(AdLoadState.Error(csjAdError.code, csjAdError.msg))
    }

    /**
     * 开屏广告渲染成功
     */
    override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
        // The blacklist is checked only after rendering; a hit resumes with Error(-1, ...) and
        // returns before any report or SplashAd is built.
        if (AdSdk.isBlack()) {
            AdLog.e("CJAdSdk.AdLoad.Splash", "SplashAd in black list , requestId $requestId")
            coroutine.resume(AdLoadState.Error(-1, "黑名单命中"))
            return
        }
        AdLog.d("CJAdSdk.AdLoad.Splash", "SplashAd load success.")
        // AdLoaded is reported only when bestEcpm is non-null; ecpm goes through toCpmInt before
        // reporting.
        csjSplashAd.mediationManager?.bestEcpm?.let {
            val ecpm = ReportHelper.toCpmInt(it.ecpm)
            ReportHelper.reportAdEvent(
                requestId,
                ReportHelper.AdEventType.AdLoaded,
                it.sdkName ?: "",
                positionType = if (loader.isColdLaunch) ReportHelper.AdPositionType.Splash else
                    ReportHelper.AdPositionType.ReSplash,
                cpm = ecpm
            )
        }
        // The cold-launch flag is read from the loader at this moment and stored in the SplashAd
        // for later show reports.
        coroutine.resume(
            AdLoadState.Success(SplashAd(csjSplashAd, requestId, loader.isColdLaunch))
        )
    }
}
