/*
 * Shows a loaded interstitial ad over the activity, but only when its mediation manager reports it
 * as ready.
 */
package com.ralterix.android.ad.core.interstitial

import android.app.Activity
import com.ralterix.android.ad.core.AdRenderCallback
import com.ralterix.android.ad.core.AdRenderer

internal class InterstitialAdRenderer(private val activity: Activity) :
    AdRenderer<InterstitialAd, AdRenderCallback> {

    override fun render(ad: InterstitialAd, renderCallback: AdRenderCallback) {
        val nativeAd = ad.ad
        // An ad that is not ready is never shown; the callback gets onAdClosed straight away, so
        // the caller's flow moves on as if the ad had closed.
        if (nativeAd.mediationManager.isReady) {
            // The listener is set before the show, so no event is missed.
            nativeAd.setFullScreenVideoAdInteractionListener(
                InterstitialAdInteractionListener(nativeAd, renderCallback, ad)
            )
            nativeAd.showFullScreenVideoAd(activity)
        } else {
            renderCallback.onAdClosed(ad)
        }
    }
}
