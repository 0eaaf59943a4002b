package com.ralterix.android.ad

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.core.config.AdConfig
import com.ralterix.android.ad.core.splash.SplashAdView
import com.ralterix.android.channel.vasdolly.VasdollyChannelProvider
import com.ralterix.android.esexplorer.ad.AdParamsProviderImpl
import com.ralterix.android.esexplorer.ad.AppInfoProviderImpl
import kotlinx.coroutines.job
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ad properties the app's providers read through Koin. */
val adProperties = mapOf(
    "appId" to "5400001", "interstitialFullAd" to "inter-1", "splashAd" to "splash-1",
    "feedAd" to "feed-1", "rewardAd" to "reward-1", "appClient" to "android", "projectId" to "p-42",
)

/** Initialises the ad library again the way the app does, with its providers reading [properties], and waits until it has started. */
fun initAdSdk(properties: Map<String, String> = adProperties): AdConfig {
    val app = RuntimeEnvironment.getApplication()
    properties.forEach { (key, value) -> GlobalContext.get().setProperty(key, value) }
    val config = AdConfig(
        AppInfoProviderImpl(app),
        AdParamsProviderImpl(),
        channelInfoProvider = VasdollyChannelProvider(app),
        splashAdView = object : SplashAdView {
            override fun createContentView(context: Context): View = FrameLayout(context)
            override fun startProgressAnimation() {}
            override fun cancelProgressAnimation() {}
            override fun findSplashContainer() = FrameLayout(app)
            override fun removeAllViewsInContainer() {}
        },
        accessPem = "cert.pem",
        umengAppKey = "umeng-7",
    )
    // Earlier start-up requests are dropped, so no late answer overwrites a test's state.
    val scope = ProcessLifecycleOwner.get().lifecycleScope.coroutineContext.job
    scope.children.forEach { it.cancel() }
    val earlier = scope.children.toSet()
    AdSdk.init(app, config)
    val started = scope.children.toSet() - earlier
    waitUntil { started.all { it.isCompleted } }
    return config
}

/** Runs the main looper until [condition] holds (network answers arrive on other threads). */
fun waitUntil(condition: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    fail("condition not met in time")
}
