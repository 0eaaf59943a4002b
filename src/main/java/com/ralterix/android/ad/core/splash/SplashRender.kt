/*
 * Puts a splash ad's view into the container, after setting a SplashRenderListener that passes the
 * ad's events to the callback.
 */
package com.ralterix.android.ad.core.splash

import android.view.ViewGroup
import com.ralterix.android.ad.core.AdRenderCallback
import com.ralterix.android.ad.core.AdRenderer
import com.ralterix.android.ad.utils.DisplayHelper

/** 开屏广告渲染：把广告视图放进容器，通过 SplashRenderListener 回调 */
class SplashRender(private val adContainer: ViewGroup) : AdRenderer<SplashAd, AdRenderCallback> {

    override fun render(ad: SplashAd, renderCallback: AdRenderCallback) {
        ad.splashAd.setSplashAdListener(SplashRenderListener(ad, renderCallback))
        val adView = ad.getAdView()
        adContainer.removeAllViews()
        // The container is cleared so only this ad shows, and the view leaves any old parent
        // first, because addView throws otherwise.
        DisplayHelper.removeFromParent(adView)
        adContainer.addView(adView)
    }
}
