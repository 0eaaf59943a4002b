package com.ralterix.android.esexplorer

import com.ralterix.android.ad.adProperties
import com.ralterix.android.ad.initAdSdk
import com.ralterix.android.backend.BackendServer
import org.koin.core.context.loadKoinModules

const val POLICY_URL = "https://example.com/policy.html"

/** The ad library as the app starts it, plus the profile's Koin definitions against the stand-in server. */
fun initProfile() {
    initAdSdk(adProperties + mapOf("host" to BackendServer.address, "policyUrl" to POLICY_URL,
        "serviceUrl" to "https://example.com/service.html"))
    loadKoinModules(profileModule)
}
