package com.ralterix.android.ad.repository.localcache

import android.content.Context
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.repository.model.AdConfigBean

/** The server's ad switch, kept in SharedPreferences so the last answer holds while offline. */
object AdConfigCache {
    private val prefs get() = AdSdk.app.getSharedPreferences("ad_config_cache", Context.MODE_PRIVATE)

    val adSwitch: Boolean
        get() = prefs.getBoolean("adSwitch", false)

    val businessId: String
        get() = prefs.getString("businessId", "") ?: ""

    fun save(config: AdConfigBean) {
        prefs.edit().putBoolean("adSwitch", config.adSwitch)
            .putString("businessId", config.businessId ?: "").apply()
    }
}
