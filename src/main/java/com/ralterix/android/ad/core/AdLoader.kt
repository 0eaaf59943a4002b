package com.ralterix.android.ad.core

import android.app.Activity

/** Loads one ad; the result is Success with the ad or Error with the load's code and message. */
interface AdLoader {
    suspend fun load(activity: Activity): AdLoadState
}
