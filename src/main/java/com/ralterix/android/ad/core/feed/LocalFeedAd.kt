/*
 * Holds a house feed ad's server data. It has no view of its own, nothing to free and an empty
 * request id.
 */
package com.ralterix.android.ad.core.feed

import android.view.View
import com.ralterix.android.ad.core.Ad
import com.ralterix.android.ad.repository.model.FeedBean

/** 自建信息流广告，数据来自服务端 */
class LocalFeedAd(val adBean: FeedBean) : Ad {
    override fun getAdView(): View? = null

    override fun destroy() {
    }

    override fun getRequestId(): String = ""
}
