/*
 * Wraps a loaded CSJ splash ad with its request id and whether it came from a cold launch. destroy
 * releases only the mediation manager, if there is one.
 */
package com.ralterix.android.ad.core.splash

import android.view.View
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.ralterix.android.ad.core.Ad

class SplashAd(val splashAd: CSJSplashAd, private val reqId: String, val coldLaunch: Boolean) : Ad {

    override fun destroy() {
        splashAd.mediationManager?.destroy()
    }

    override fun getAdView(): View = splashAd.splashView

    override fun getRequestId(): String = reqId
}
