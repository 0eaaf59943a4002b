/*
 * Robolectric tests of AdLoaders for splash, hot splash, feed, interstitial and reward ads, run
 * against the backend that BackendServerRule provides. setUp initialises the ad library again and
 * waits for it before building an activity whose content is a FrameLayout container. Each test
 * records callbacks as strings in events and checks their order. Helpers force AdSdk's private
 * sdkInit flag, turn the backend's ad switch off and advance the main looper's clock.
 */
package com.ralterix.android.ad.core

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import com.bytedance.sdk.openadsdk.CSJSplashAd
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ralterix.android.ad.activity.LocalRewardActivity
import com.ralterix.android.ad.core.splash.SplashAdView
import com.ralterix.android.ad.initAdSdk
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache
import com.ralterix.android.ad.waitUntil
import com.ralterix.android.backend.BackendServer
import com.ralterix.android.backend.BackendServerRule
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdLoadersTest {
    @get:Rule
    val server = BackendServerRule()

    private lateinit var activity: Activity
    private lateinit var container: FrameLayout
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        initAdSdk()
        // localRewardLimit reaching 2 is taken as the sign that the backend's settings have
        // arrived. Without this wait, a test could start before the library has them.
        waitUntil { TTAdSdk.isSdkReady() && AdLoopPlayCache.localRewardLimit == 2 }
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        container = FrameLayout(activity)
        activity.setContentView(container)
    }

    /**
     * Advances the paused main looper's clock, which runs delayed tasks such as the splash
     * countdown.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun withSdkInit(init: Boolean, block: () -> Unit) {
        // sdkInit is a static field, hence setBoolean(null, ...). The finally block restores true
        // even when block throws, so later steps see an initialised library.
        val field = AdSdk::class.java.getDeclaredField("sdkInit").apply { isAccessible = true }
        field.setBoolean(null, init)
        try { block() } finally { field.setBoolean(null, true) }
    }

    private fun closeSwitch() {
        // Switching ads off on the backend and initialising again makes the following loads take
        // the house-ad paths tested below. The wait confirms that showAd() has turned false.
        BackendServer.data.adSwitch = false
        initAdSdk()
        waitUntil { !AdSdk.showAd() && TTAdSdk.isSdkReady() }
    }

    private fun startReward() = AdLoaders.startRewardAd(activity, onAdShow = { events += "show" },
        onReward = { events += "reward" }, onInvalid = { events += "invalid" })

    @Test
    fun splashShowsInContainerAndFinishesWhenClosed() {
        // Expects the splash to add one view to the container and to call finished only after the
        // full countdown.
        AdLoaders.startSplashAd(activity, container, onAdLoaded = { events += "loaded" },
            onAdShow = { events += "show" }, onAdFinished = { events += "finished" })
        waitUntil { "show" in events }
        assertEquals(1, container.childCount)
        idleFor(CSJSplashAd.COUNTDOWN_MILLIS)
        assertEquals(listOf("loaded", "show", "finished"), events)
    }

    @Test
    fun splashFinishesAtOnceWithoutAdAndDropsTheAdOfABlacklistedDevice() {
        // With the SDK off, and then for a VIP, onAdFinished must fire synchronously, because 735
        // asserts before any waiting.
        withSdkInit(false) { AdLoaders.startSplashAd(activity, container, onAdFinished = { events += "no sdk" }) }
        AdLocalCache.isVip = true
        AdLoaders.startSplashAd(activity, container, onAdFinished = { events += "vip" })
        assertEquals(listOf("no sdk", "vip"), events)
        AdLocalCache.isVip = false
        AdLoaders.startSplashAd(activity, container, onAdLoaded = { events += "loaded" }, onAdFinished = { events += "black" })
        // Blacklisting happens after the load starts. The load must still end in finished, with
        // nothing added to the container.
        AdLocalCache.isBlack = true
        waitUntil { "black" in events }
        assertEquals(listOf("no sdk", "vip", "black"), events)
        assertEquals(0, container.childCount)
    }

    @Test
    fun hotSplashShowsOverTheAppWhenItComesBack() {
        val splashContainer = FrameLayout(activity)
        // Initialises again with a splash view that records when the countdown starts and is
        // cancelled.
        AdSdk.init(RuntimeEnvironment.getApplication(), AdSdk.adConfig.copy(splashAdView = object : SplashAdView {
            override fun createContentView(context: Context): View = splashContainer
            override fun startProgressAnimation() { events += "countdown" }
            override fun cancelProgressAnimation() { events += "countdown cancelled" }
            override fun findSplashContainer() = splashContainer
            override fun removeAllViewsInContainer() {}
        }))
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Resumed, then created, then resumed again mimics the app going to the background and
        // coming back, which should trigger the hot splash.
        for (state in listOf(Lifecycle.State.RESUMED, Lifecycle.State.CREATED, Lifecycle.State.RESUMED)) process.currentState = state
        waitUntil { splashContainer.childCount == 1 }
        // The hot splash is expected inside a dialog that closes by itself once the countdown time
        // has passed.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        idleFor(CSJSplashAd.COUNTDOWN_MILLIS)
        assertFalse(dialog.isShowing)
        assertEquals(listOf("countdown", "countdown cancelled"), events)
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun feedAdIsAddedToTheContainerInOneOrTwoSteps() {
        AdLoaders.startFeedAd(activity, container)
        waitUntil { container.childCount == 1 }
        // The feed ad's view is expected to be as wide as its container.
        assertEquals(container.width, container.getChildAt(0).layoutParams.width)
        val second = FrameLayout(activity).also { container.addView(it) }
        var loaded: Ad? = null
        // The two-step path: loadFeedAd hands back an Ad, and renderFeedAd then puts it into a
        // different container.
        AdLoaders.loadFeedAd(activity, onAdLoaded = { loaded = it })
        waitUntil { loaded != null }
        AdLoaders.renderFeedAd(activity, second, loaded!!)
        waitUntil { second.childCount == 1 }
    }

    @Test
    fun feedShowsNothingForVipAndTwoStepLoadFailsWhenNoAdMayShow() {
        AdLocalCache.isVip = true
        AdLoaders.startFeedAd(activity, container)
        idleFor(500)
        assertEquals(0, container.childCount)
        AdLoaders.loadFeedAd(activity, onAdLoadFailed = { code, _ -> events += "failed $code" })
        // For a VIP, the two-step load fails at once with code -1, before any idling.
        assertEquals(listOf("failed -1"), events)
    }

    @Test
    fun houseFeedShowsServerImagesAndClosesByReasonOrSuggestion() {
        // Sets up Picasso's content provider so image loading works under Robolectric.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        closeSwitch()
        repeat(2) { round ->
            AdLoaders.startFeedAd(activity, container)
            // Idles 250 ms per try so delayed image loads can finish, then waits for the third
            // image.
            waitUntil { idleFor(250); container.childCount == 1 && container.findViewById<ImageView>(R.id.iv_3).drawable != null }
            for (id in listOf(R.id.iv_1, R.id.iv_2)) assertNotNull(container.findViewById<ImageView>(id).drawable)
            container.findViewById<View>(R.id.iv_close).performClick()
            val reasons = ShadowDialog.getLatestDialog()
            // Round 0 closes through a reason. Round 1 closes through the suggestion dialog, and
            // the ad stays in the container until the suggestion is submitted.
            if (round == 0) {
                reasons.findViewById<View>(R.id.tv3).performClick()
            } else {
                reasons.findViewById<View>(R.id.tv_suggestion).performClick()
                val suggestion = ShadowDialog.getLatestDialog()
                assertEquals(1, container.childCount)
                suggestion.findViewById<EditText>(R.id.et).setText("太多了")
                // The counter shows the typed length over the 200 limit, here 3 characters.
                assertEquals("3/200", suggestion.findViewById<TextView>(R.id.tv_tip).text.toString())
                suggestion.findViewById<View>(R.id.tv_submit).performClick()
                assertFalse(suggestion.isShowing)
            }
            assertFalse(reasons.isShowing)
            assertEquals(0, container.childCount)
        }
        // Each round's startFeedAd fetches from randomAdFeed again, so two rounds make two
        // requests.
        assertEquals(2, BackendServer.requests("/app/ad/randomAdFeed").size)
    }

    @Test
    fun interstitialShowsThenFinishesAndAPreloadedOneComesFromThePool() {
        val start = {
            AdLoaders.startInterstitialAd(activity, onAdLoaded = { events += "loaded" },
                onAdShow = { events += "show" }, onAdFinished = { events += "finished" })
        }
        start()
        waitUntil { "finished" in events }
        assertEquals(listOf("loaded", "show", "finished"), events)
        // After a preload, the next start reports loaded synchronously, which 828 checks before
        // any idling.
        AdLoaders.preloadInterstitialAd(activity)
        idleFor(100)
        events.clear()
        start()
        assertEquals(listOf("loaded"), events)
        waitUntil { "finished" in events }
    }

    @Test
    fun rewardAdRewardsAfterCloseAndVipAtOnceButNotWithoutSdk() {
        startReward()
        waitUntil { "reward" in events }
        assertEquals(listOf("show", "reward"), events)
        events.clear()
        // Without the SDK, the result is invalid. A VIP is rewarded at once without any ad shown.
        withSdkInit(false) { startReward() }
        AdLocalCache.isVip = true
        startReward()
        assertEquals(listOf("invalid", "reward"), events)
    }

    @Test
    fun houseRewardVideoRewardsOnceWatchedAndIsInvalidWhenLeftEarlyOrFailing() {
        // With the ad switch off and a limit of 3, each start should open LocalRewardActivity.
        BackendServer.data.localRewardLimit = 3
        closeSwitch()
        for (way in listOf("watch", "close", "error")) {
            startReward()
            lateinit var intent: android.content.Intent
            waitUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
            val video = Robolectric.buildActivity(LocalRewardActivity::class.java, intent).setup()
            val view = shadowOf(video.get().findViewById<VideoView>(R.id.video_view))
            // Completion rewards, while closing early or an error makes the result invalid.
            when (way) {
                "watch" -> view.onCompletionListener.onCompletion(null)
                "close" -> video.get().findViewById<View>(R.id.iv_close).performClick()
                else -> view.onErrorListener.onError(null, 1, 0)
            }
            assertTrue(video.get().isFinishing)
            // Takes the video activity through the rest of its lifecycle before the next round
            // starts.
            video.pause().stop().destroy()
        }
        assertEquals(listOf("reward", "invalid", "invalid"), events)
        // After three house videos, a fourth start still ends in reward, without the test
        // finishing any video.
        startReward()
        waitUntil { events.size == 4 }
        assertEquals("reward", events.last())
    }
}
