/*
 * Loads a reward ad from the app's own video repository instead of an ad network, returning it as
 * a LocalRewardAd. A cache gate is checked first, so the repository is contacted only when a local
 * reward is allowed.
 */
package com.ralterix.android.ad.core.reward

import android.app.Activity
import com.ralterix.android.ad.core.AdLoadState
import com.ralterix.android.ad.core.AdLoader
import com.ralterix.android.ad.network.Result
import com.ralterix.android.ad.repository.Repositories
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache
import com.ralterix.android.ad.utils.AdLog

internal class LocalRewardAdLoader : AdLoader {
    override suspend fun load(activity: Activity): AdLoadState {
        if (!AdLoopPlayCache.canLoadLocalReward()) {
            AdLog.d("CJAdSdk.AdLoad.Feed", "local reward video can not load this time. skip.")
            // Code -100 is this loader's own refusal, separate from any code the repository
            // returns.
            return AdLoadState.Error(-100,
                "local reward ad can not load this time. skip.")
        }
        AdLog.d("CJAdSdk.AdLoad.Feed", "start to local random reward video.")
        val result = Repositories.adRepository.loadRandomVideo()
        val localAdLoadState = when (result) {
            is Result.Success -> {
                AdLog.d("CJAdSdk.AdLoad.Feed", "local random reward video load success.")
                AdLoadState.Success(LocalRewardAd(result.data))
            }

            is Result.Error -> {
                // Repository failures keep their own code and message; any Result variant other
                // than Success or Error throws.
                AdLoadState.Error(result.error.errorCode, result.error.errorMessage)
            }

            else -> throw IllegalStateException("should not reached.")
        }
        return localAdLoadState
    }
}
