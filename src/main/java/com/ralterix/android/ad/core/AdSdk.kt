/*
 * Sets up the ad library at app start and shows a hot splash when the app comes back after a long
 * enough stay in the background. init stores the app and config and starts the logger and the
 * process observer only on its first call. Each call then initialises the HTTP client, the network
 * utils and the Pangolin SDK, and launches the ad switch, blacklist and loop-play loads. The
 * activity tracker keeps the resumed activity in topActivity. The foreground observer stamps the
 * time the process stops; on resume after at least reSplashTimeLimit it shows a HotSplashDialog on
 * that activity, if showAd allows.
 */
package com.ralterix.android.ad.core

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ralterix.android.ad.core.config.AdConfig
import com.ralterix.android.ad.core.splash.HotSplashDialog
import com.ralterix.android.ad.network.RetrofitClient
import com.ralterix.android.ad.repository.Repositories
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.utils.AdLog
import com.ralterix.android.ad.utils.NetworkUtils
import kotlinx.coroutines.launch

/** The ad library's entry: the app calls init once from Application.onCreate. */
object AdSdk {
    var debug: Boolean = false
        private set

    lateinit var adConfig: AdConfig
        private set

    var topActivity: Activity? = null
        private set

    internal lateinit var app: Application
        private set

    private var sdkInit = false

    /**
     * Elapsed-realtime milliseconds when the process last stopped; 0 means no stamp is pending.
     */
    private var backgroundSince = 0L

    fun init(app: Application, config: AdConfig) {
        this.app = app
        adConfig = config
        // True only for builds whose manifest marks them as debuggable.
        debug = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        // The logger and the foreground observer belong to the process: set up once.
        if (!sdkInit) {
            AdLog.init()
            ProcessLifecycleOwner.get().lifecycle.addObserver(foregroundObserver)
        }
        AdLog.d(AdLog.AdInitTag, "AdSdk init, config:\n$config")
        RetrofitClient.init(app)
        NetworkUtils.init(app)
        app.registerActivityLifecycleCallbacks(activityTracker)
        TTAdSdk.init(
            app,
            TTAdConfig.Builder().appId(config.adParamsProvider.pangolinId)
                .appName(config.appInfoProvider.appName).build()
        )
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                AdLog.d(AdLog.AdInitTag, "ad sdk started.")
            }

            override fun fail(code: Int, msg: String?) {
                AdLog.e(AdLog.AdInitTag, "ad sdk start failed, code $code, message $msg")
            }
        })
        // The three loads run one after another in the process-wide scope, so init returns without
        // waiting; until they answer, showAd reads the values last saved in preferences, and a
        // fresh install reads the switch as off.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            Repositories.adRepository.loadAdSwitch()
            Repositories.adRepository.loadBlack()
            Repositories.adRepository.loadLoopPlayConfig()
        }
        // Set last, so isSdkInit turns true only after every step above has run.
        sdkInit = true
    }

    fun isSdkInit(): Boolean = sdkInit

    /**
     * Ads show only when the server switch is on and the user is neither VIP nor blacklisted; each
     * of the three checks reads SharedPreferences.
     */
    fun showAd(): Boolean = AdConfigCache.adSwitch && !isVip() && !isBlack()

    fun isVip(): Boolean = AdLocalCache.isVip

    fun isBlack(): Boolean = AdLocalCache.isBlack

    private val activityTracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            topActivity = activity
        }

        override fun onActivityPaused(activity: Activity) {
            // Clears only when the pausing activity is the stored one, so a late pause of an older
            // activity does not wipe a newer one.
            if (topActivity === activity) topActivity = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    private val foregroundObserver = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            backgroundSince = SystemClock.elapsedRealtime()
        }

        override fun onResume(owner: LifecycleOwner) {
            // The stamp is reset here, so each stay in the background can lead to at most one hot
            // splash.
            val since = backgroundSince
            backgroundSince = 0
            // A stamp of 0 means no stop came before, as on the first resume after launch.
            // Example: with a limit of 30000 ms, a return after 20 s returns here, while a return
            // after 40 s goes on.
            if (since == 0L || SystemClock.elapsedRealtime() - since < adConfig.adParamsProvider.reSplashTimeLimit) {
                return
            }
            // Without a resumed activity there is nothing to host the dialog, so the splash is
            // skipped.
            val activity = topActivity ?: return
            if (showAd()) showHotSplash(activity)
        }
    }

    private fun showHotSplash(activity: Activity) {
        AdLog.d(AdLog.AdSplashLoadTag, "app back to foreground, show hot splash on $activity")
        val dialog = HotSplashDialog(activity)
        dialog.show()
        // isColdLaunch false marks the splash as a return from the background; the dialog is
        // dismissed when the splash flow reports that its ad has finished.
        AdLoaders.startSplashAd(activity, dialog.adContainer, isColdLaunch = false, onAdFinished = { dialog.dismiss() })
    }
}
