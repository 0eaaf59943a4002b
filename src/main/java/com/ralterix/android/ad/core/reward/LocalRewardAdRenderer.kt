/*
 * Renders a local reward ad by storing the caller's callback in the shared delegate, then
 * launching the activity that plays the video.
 */
package com.ralterix.android.ad.core.reward

import android.app.Activity
import com.ralterix.android.ad.activity.LocalRewardActivity
import com.ralterix.android.ad.core.AdRenderer
import com.ralterix.android.ad.core.RewardAdRenderCallback

internal class LocalRewardAdRenderer(private val activity: Activity) :
    AdRenderer<LocalRewardAd, RewardAdRenderCallback> {
    override fun render(ad: LocalRewardAd, renderCallback: RewardAdRenderCallback) {
        // Stored before the launch so the delegate already forwards to this callback; each render
        // replaces the previous one.
        LocalRewardRenderCallbackDelegate.renderCallback = renderCallback
        LocalRewardActivity.launch(activity, ad.adBean)
    }
}
