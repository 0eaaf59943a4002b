/*
 * Loads an ad-network reward video by suspending until RewardAdLoadCallback resumes with the
 * result. Each call makes a fresh random request id and a new ad native object from the given
 * activity, and builds the slot from the configured reward ad id.
 */
package com.ralterix.android.ad.core.reward

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.ralterix.android.ad.core.AdLoadState
import com.ralterix.android.ad.core.AdLoader
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.utils.AdLog
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

internal class RewardAdLoader : AdLoader {
    override suspend fun load(activity: Activity): AdLoadState {
        // The coroutine stays suspended until the callback resumes it, so if the SDK never calls
        // back, load never returns.
        return suspendCoroutine { continuation ->
            val requestId = UUID.randomUUID().toString()
            AdLog.d("CJAdSdk.AdLoad.Reward", "start to load reward ad, requestId $requestId.")
            val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
            ttAdNative.loadRewardVideoAd(getAdSlotRewardVideo(),
                RewardAdLoadCallback(requestId, continuation))
        }
    }

    companion object {
        private fun getAdSlotRewardVideo(): AdSlot {
            // The mediation slot plays with sound at full volume and asks for bid notifications.
            return AdSlot.Builder().setCodeId(AdSdk.adConfig.adParamsProvider.rewardAdId)
                .setOrientation(1)
                .setMediationAdSlot(MediationAdSlot.Builder().setMuted(false)
                    .setVolume(1f)
                    .setBidNotify(true) // 启动竞价功能
                    .build())
                .build()
        }
    }
}
