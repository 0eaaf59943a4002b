package com.ralterix.android.ad.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Opens a house ad's target: its address in the app that handles it (browser, app store). */
object JumpHelper {
    fun jump(activity: Activity, jumpType: String, jumpUrl: String) {
        AdLog.d(AdLog.AdLoadTag, "jump type $jumpType, url $jumpUrl")
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl)))
        } catch (e: ActivityNotFoundException) {
            AdLog.e(AdLog.AdLoadTag, e)
        }
    }
}
