/*
 * Loads a house feed ad from the ad server, not from an ad network.
 */
package com.ralterix.android.ad.core.feed

import android.app.Activity
import com.ralterix.android.ad.core.AdLoadState
import com.ralterix.android.ad.core.AdLoader
import com.ralterix.android.ad.network.Result
import com.ralterix.android.ad.repository.Repositories
import com.ralterix.android.ad.utils.AdLog

internal class LocalFeedAdLoader : AdLoader {
    override suspend fun load(activity: Activity): AdLoadState {
        AdLog.d(AdLog.AdFeedLoadTag, "start to load local feed ad.")
        // Data becomes a LocalFeedAd and a business error keeps its code and message; any other
        // result, such as Loading, becomes Error -1.
        return when (val result = Repositories.adRepository.loadRandomFeed()) {
            is Result.Success -> AdLoadState.Success(LocalFeedAd(result.data))
            is Result.Error -> AdLoadState.Error(result.error.errorCode, result.error.errorMessage)
            else -> AdLoadState.Error(-1, "local feed ad load failed.")
        }
    }
}
