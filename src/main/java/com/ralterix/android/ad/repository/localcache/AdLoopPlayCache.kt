/*
 * Keeps the server's daily limit and today's count of house reward loads in SharedPreferences,
 * keyed by a yyyyMMdd day string.
 */
package com.ralterix.android.ad.repository.localcache

import android.content.Context
import com.ralterix.android.ad.core.AdSdk
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The server's daily limit of house reward videos and how many loaded today, in SharedPreferences. */
object AdLoopPlayCache {
    private val prefs get() = AdSdk.app.getSharedPreferences("ad_loop_play_cache", Context.MODE_PRIVATE)

    var localRewardLimit: Int
        get() = prefs.getInt("localRewardLimit", 0)
        set(value) = prefs.edit().putInt("localRewardLimit", value).apply()

    /**
     * Checking also counts: a true answer records one more use for today. Example: with a limit of
     * 3 and a count of 3 stored for today, it returns false. A day stored from yesterday resets
     * the count to 0, so it returns true and stores 1. With a limit of 0, the default before the
     * server answers, it returns false.
     */
    fun canLoadLocalReward(): Boolean {
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        val count = if (prefs.getString("day", "") == today) prefs.getInt("count", 0) else 0
        if (count >= localRewardLimit) {
            return false
        }
        prefs.edit().putString("day", today).putInt("count", count + 1).apply()
        return true
    }
}
