/*
 * Runs WorkFlows.startMainFlow twice and records the order of its steps from three sources:
 * callback calls for the dialogs, a planted Timber tree that notes each interstitial node entry,
 * and the server's interstitial AdShowed reports. The first run expects interstitial, VIP dialog,
 * interstitial, privacy dialog; once both answers are stored in AdLocalCache, the second run is
 * expected to add only one interstitial.
 */
package com.ralterix.android.ad.workflow

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.core.DialogBlockChain
import com.ralterix.android.ad.initAdSdk
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.waitUntil
import com.ralterix.android.backend.BackendServer
import com.ralterix.android.backend.BackendServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class WorkFlowsTest {
    @get:Rule
    val server = BackendServerRule()

    @Test
    fun firstLaunchRunsEveryNodeInOrderAndTheNextLaunchSkipsTheAnsweredDialogs() {
        initAdSdk()
        // Starts the flow only once the ad SDK is ready and ads are allowed.
        waitUntil { TTAdSdk.isSdkReady() && AdSdk.showAd() }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val steps = mutableListOf<String>()
        val callback = object : WorkFlows.MainFlowCallback {
            override fun showVipDialog(chain: DialogBlockChain) {
                steps += "vip"
                // Accepts at once, so the flow can move on; the block records when it runs.
                chain.onAccept { steps += "vip accepted" }
            }

            override fun showPrivacyDialog(chain: DialogBlockChain) {
                steps += "privacy"
                chain.onAccept { steps += "privacy accepted" }
            }
        }
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                // Node entry is detected by this log message prefix, so changing that log text
                // breaks the test.
                if (message.startsWith("InterstitialNode enter")) steps += "interstitial"
            }
        }
        Timber.plant(tree)
        // A lambda, so each call recounts the reports received so far.
        val interstitials = { BackendServer.requests("/report/eventReport").count { it["positionType"] == "Interstitial" && it["eventType"] == "AdShowed" } }
        WorkFlows.startMainFlow(activity, callback)
        waitUntil { "privacy accepted" in steps && interstitials() == 2 }
        assertEquals(listOf("interstitial", "vip", "vip accepted", "interstitial", "privacy", "privacy accepted"), steps)
        assertTrue(AdLocalCache.vipDialogShowed && AdLocalCache.isPrivacyAgree)

        WorkFlows.startMainFlow(activity, callback)
        waitUntil { interstitials() == 3 }
        // Seven entries: six from the first run plus one interstitial, with no dialog entries
        // because both were answered.
        assertEquals(7, steps.size)
        // Timber trees are global, so this one is removed to keep it out of later tests.
        Timber.uproot(tree)
    }
}
