/*
 * Wraps a locally served reward video as an Ad with no view, nothing to release on destroy and an
 * empty request id.
 */
package com.ralterix.android.ad.core.reward

import android.view.View
import com.ralterix.android.ad.core.Ad
import com.ralterix.android.ad.repository.model.VideoBean

internal class LocalRewardAd(val adBean: VideoBean) : Ad {
    override fun getAdView(): View? {
        return null
    }

    override fun destroy() {
    }

    override fun getRequestId(): String {
        return ""
    }
}
