package com.ralterix.android.ad.repository.model

import java.io.Serializable

/** The ad switch: ads of the network show only while it is open. */
data class AdConfigBean(val adSwitch: Boolean, val businessId: String?)

/** Whether this device is on the server's blacklist. */
data class BlackBean(val isBlack: Boolean)

/** How many house reward videos may play a day. */
data class AdLoopPlayBean(val localRewardLimit: Int)

/** A house feed ad: three images and where a click on the last one leads. */
data class FeedBean(
    val image1: String?,
    val image2: String?,
    val image3: String?,
    val jumpType: String?,
    val jumpUrl: String?,
)

/** A house reward video; handed to its player screen in an Intent. */
data class VideoBean(val videoUrl: String?, val jumpType: String?, val jumpUrl: String?) : Serializable

data class ReportIpBean(val ip: String?)

data class ReportBehaviorBean(val isNew: Boolean)
