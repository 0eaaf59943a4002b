/*
 * Each property reads and writes its own key on every access and keeps no copy in memory. Writes
 * use apply, so the next read already sees them while the disk write happens later.
 */
package com.ralterix.android.ad.repository.localcache

import android.content.Context
import com.ralterix.android.ad.core.AdSdk

/** The device's own ad state, kept in SharedPreferences: consents, VIP and the server's blacklist answer. */
object AdLocalCache {
    /**
     * AdSdk.init must have set app before any access, or the lateinit read throws; every flag
     * reads false until it is written.
     */
    private val prefs get() = AdSdk.app.getSharedPreferences("ad_local_cache", Context.MODE_PRIVATE)

    var isPrivacyAgree: Boolean
        get() = prefs.getBoolean("isPrivacyAgree", false)
        set(value) = prefs.edit().putBoolean("isPrivacyAgree", value).apply()

    var vipDialogShowed: Boolean
        get() = prefs.getBoolean("vipDialogShowed", false)
        set(value) = prefs.edit().putBoolean("vipDialogShowed", value).apply()

    var isVip: Boolean
        get() = prefs.getBoolean("isVip", false)
        set(value) = prefs.edit().putBoolean("isVip", value).apply()

    var isBlack: Boolean
        get() = prefs.getBoolean("isBlack", false)
        set(value) = prefs.edit().putBoolean("isBlack", value).apply()
}
