/*
 * Exercises the ad SDK under Robolectric against BackendServer, which BackendServerRule starts
 * before each test with fresh data and no recorded requests, and stops after. Each test calls
 * initAdSdk first and then polls with waitUntil, because the switch, blacklist and SDK readiness
 * answers arrive asynchronously. The checks cover the show/VIP/blacklist decisions of AdSdk, the
 * printed configuration, the network callback state in NetworkUtils, and reward ad loading and
 * rendering with the event and CPM reports sent to the server.
 */
package com.ralterix.android.ad.core

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ralterix.android.ad.adProperties
import com.ralterix.android.ad.core.reward.RewardAd
import com.ralterix.android.ad.core.reward.RewardAdLoader
import com.ralterix.android.ad.core.reward.RewardAdRenderer
import com.ralterix.android.ad.initAdSdk
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.utils.NetworkUtils
import com.ralterix.android.ad.waitUntil
import com.ralterix.android.backend.BackendServer
import com.ralterix.android.backend.BackendServerRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class AdSdkTest {
    /**
     * The get target puts the annotation on the property getter, which is where JUnit looks for
     * rules on a Kotlin property.
     */
    @get:Rule
    val server = BackendServerRule()

    /**
     * A getter rather than a stored value, so the application is re-read on each access.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun initWithOpenSwitchShowsAds() {
        initAdSdk()
        assertTrue(AdSdk.isSdkInit())
        // showAd is polled because it only turns true once the /ad/getAdSwitchV4 answer has
        // arrived.
        waitUntil { AdSdk.showAd() }
        assertFalse(AdSdk.isVip())
        assertFalse(AdSdk.isBlack())
        // Pairs the projectId and channel fields of each switch request; the list's text is the
        // failure message, so a mismatch shows what was actually sent.
        val asked = BackendServer.requests("/ad/getAdSwitchV4").map { it["projectId"] to it["channel"] }
        assertTrue(asked.toString(), "p-42" to "001" in asked)
        // The /ad/getAdSwitchV4 route answers with data.businessId, so this value is expected to
        // come back through that reply.
        assertEquals("6101", AdConfigCache.businessId)
    }

    @Test
    fun blacklistedDeviceGetsNoAds() {
        // Set before init; the test relies on this id reaching the blacklist request as oaid or
        // serialId, which the server route matches against data.blacklist.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "black-device-1")
        initAdSdk()
        waitUntil { AdSdk.isBlack() }
        assertFalse(AdSdk.showAd())
    }

    @Test
    fun vipOrClosedSwitchGetsNoAds() {
        initAdSdk()
        // Waiting for adSwitch to be true means the false showAd below is due to VIP alone, not to
        // a closed switch.
        AdLocalCache.isVip = true
        waitUntil { AdConfigCache.adSwitch }
        assertTrue(AdSdk.isVip())
        assertFalse(AdSdk.showAd())

        AdLocalCache.isVip = false
        // Server data may change after start; initAdSdk is called again so the SDK fetches the new
        // switch value.
        BackendServer.data.adSwitch = false
        initAdSdk()
        waitUntil { !AdConfigCache.adSwitch }
        assertFalse(AdSdk.showAd())
    }

    @Test
    fun configPrintsProviderValues() {
        // Checks the text form of the value initAdSdk returns, one expected fragment at a time,
        // with the whole text as the message.
        val text = initAdSdk().toString()
        for (part in listOf("appName: 文件管理器", "projectId: p-42", "appId: 5400001", "rewardAdId: reward-1",
            "insertAdId: inter-1", "feedAdId: feed-1", "realChannel: 001", "accessPem ==> cert.pem", "umengAppKey ==> umeng-7")) {
            assertTrue(text, part in text)
        }
    }

    @Test
    fun networkIsOnWhileWifiIsAvailable() {
        initAdSdk()
        // The shadow exposes the callbacks registered with ConnectivityManager, so the test can
        // see that NetworkUtils registered itself.
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        assertTrue(NetworkUtils in connectivity.networkCallbacks)
        // Sets the state to false first, so the following onAvailable visibly changes it.
        NetworkUtils.onUnavailable()
        // Calls every registered callback, as the system would when a network comes up.
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        assertTrue(NetworkUtils.networkStateFlow.value)
        NetworkUtils.onLost(ShadowNetwork.newInstance(1))
        assertFalse(NetworkUtils.networkStateFlow.value)
    }

    /**
     * Runs the suspending load on the main dispatcher and polls until the coroutine has set state;
     * state is non-null once waitUntil returns.
     */
    private fun load(loader: AdLoader): AdLoadState {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var state: AdLoadState? = null
        GlobalScope.launch(Dispatchers.Main) { state = loader.load(activity) }
        waitUntil { state != null }
        return state!!
    }

    @Test
    fun rewardAdShowsRewardsAndReportsToServer() {
        initAdSdk()
        // The load starts only after the TT SDK reports ready.
        waitUntil { TTAdSdk.isSdkReady() }
        val ad = (load(RewardAdLoader()) as AdLoadState.Success).ad as RewardAd
        val events = mutableListOf<String>()
        RewardAdRenderer(Robolectric.buildActivity(Activity::class.java).setup().get()).render(ad, object : RewardAdRenderCallback {
            override fun onAdShow(ad: Ad) { events += "show" }
            override fun onAdClosed(ad: Ad) { events += "closed" }
            override fun onReward() { events += "reward" }
            override fun onInvalid() { events += "invalid" }
        })
        // Waits for all three renderer callbacks and both event reports, since they arrive
        // asynchronously and in no guaranteed timing.
        waitUntil { events.size == 3 && BackendServer.requests("/report/eventReport").size == 2 }
        assertEquals(listOf("show", "reward", "closed"), events)
        // Destructuring takes the first two reports in the order received: the load report, then
        // the show report.
        val (loaded, showed) = BackendServer.requests("/report/eventReport")
        assertEquals(listOf("AdLoaded", "AdShowed"), listOf(loaded["eventType"], showed["eventType"]))
        for (event in listOf(loaded, showed)) {
            assertEquals(ad.requestId, event["requestId"])
            assertEquals("RewardVideo", event["positionType"])
            // Form fields arrive as strings, so the CPM is compared as "100".
            assertEquals("100", event["cpm"])
        }
        // The CPM report is a separate request and is waited for on its own.
        waitUntil { BackendServer.requests("/v3/report/reportCpm").isNotEmpty() }
        val cpm = BackendServer.requests("/v3/report/reportCpm").single()
        assertEquals(listOf("pangle", "RewardVideo", "100"), listOf(cpm["sdkName"], cpm["positionType"], cpm["cpm"]))
    }

    @Test
    fun emptyAdIdFailsAndReportsTheError() {
        // Adding a pair to the map replaces the rewardAd entry, so the loader gets an empty ad id.
        initAdSdk(adProperties + ("rewardAd" to ""))
        waitUntil { TTAdSdk.isSdkReady() }
        val state = load(RewardAdLoader()) as AdLoadState.Error
        assertEquals(TTAdNative.CODE_EMPTY_ID, state.code)
        waitUntil { BackendServer.requests("/report/eventReport").isNotEmpty() }
        val event = BackendServer.requests("/report/eventReport").single()
        // The error report carries both the event type and the error code as string fields.
        assertEquals(listOf("AdError", "40006"), listOf(event["eventType"], event["errorCode"]))
    }
}
