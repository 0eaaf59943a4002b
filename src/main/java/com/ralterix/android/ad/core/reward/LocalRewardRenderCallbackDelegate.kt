package com.ralterix.android.ad.core.reward

import com.ralterix.android.ad.core.Ad
import com.ralterix.android.ad.core.RewardAdRenderCallback

/**
 * Singleton that relays each reward render event to the callback currently stored in
 * renderCallback.
 */
internal object LocalRewardRenderCallbackDelegate : RewardAdRenderCallback {
    /**
     * Null until a render stores one, and while null every event is silently dropped. Only one
     * callback is held at a time.
     */
    var renderCallback: RewardAdRenderCallback? = null

    override fun onAdShow(ad: Ad) {
        renderCallback?.onAdShow(ad)
    }

    override fun onAdShowFail(code: Int, message: String) {
        renderCallback?.onAdShowFail(code, message)
    }

    override fun onAdClicked(ad: Ad) {
        renderCallback?.onAdClicked(ad)
    }

    override fun onAdClosed(ad: Ad) {
        renderCallback?.onAdClosed(ad)
    }

    override fun onInvalid() {
        renderCallback?.onInvalid()
    }

    override fun onReward() {
        renderCallback?.onReward()
    }
}
