/*
 * Decides whether and how to show splash, feed, interstitial and reward ads, then loads each one
 * through a loader and hands it to a matching renderer, along with a callback that forwards events
 * to the caller. Every public entry point first checks AdSdk state: an uninitialised SDK or a
 * false showAd() ends the flow early, with local feed and local reward ads as fallbacks. Before
 * loading, each flow takes the newest matching ad from the shared adPool and removes it after
 * rendering. Otherwise it loads in a coroutine on the process-wide scope and renders on success.
 * Feed ads can also be loaded and rendered in two separate calls.
 */
package com.ralterix.android.ad.core

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ralterix.android.ad.core.feed.FeedAd
import com.ralterix.android.ad.core.feed.FeedAdLoader
import com.ralterix.android.ad.core.feed.FeedAdRenderer
import com.ralterix.android.ad.core.feed.LocalFeedAd
import com.ralterix.android.ad.core.feed.LocalFeedAdLoader
import com.ralterix.android.ad.core.feed.LocalFeedAdRenderer
import com.ralterix.android.ad.core.interstitial.InterstitialAd
import com.ralterix.android.ad.core.interstitial.InterstitialAdLoader
import com.ralterix.android.ad.core.interstitial.InterstitialAdRenderer
import com.ralterix.android.ad.core.reward.LocalRewardAd
import com.ralterix.android.ad.core.reward.LocalRewardAdLoader
import com.ralterix.android.ad.core.reward.LocalRewardAdRenderer
import com.ralterix.android.ad.core.reward.RewardAd
import com.ralterix.android.ad.core.reward.RewardAdLoader
import com.ralterix.android.ad.core.reward.RewardAdRenderer
import com.ralterix.android.ad.core.splash.SplashAd
import com.ralterix.android.ad.core.splash.SplashAdLoader
import com.ralterix.android.ad.core.splash.SplashRender
import com.ralterix.android.ad.utils.AdLog
import com.ralterix.android.ad.utils.DisplayHelper
import kotlinx.coroutines.launch

object AdLoaders {
    // Application-level scope used to load ads.
    private val appScope: LifecycleCoroutineScope by lazy {
        // Lazily bound to the process lifecycle rather than to any activity, so a launched load is
        // not cancelled when the calling activity is destroyed. lifecycleScope runs its blocks on
        // the main dispatcher, which is why the result branches below can render and invoke
        // callbacks without switching threads.
        ProcessLifecycleOwner.get().lifecycleScope
    }

    /**
     * Ads loaded ahead of time, shared by every flow. Because the list is private, only
     * preloadInterstitialAdTask adds entries. Each flow takes the last entry of its own type and
     * removes it after handing it to the renderer.
     */
    private val adPool = mutableListOf<Ad>()

    /**
     * Shows a splash ad in adContainer. onAdFinished is the single signal that the caller may move
     * on: it fires when the SDK is not ready, when ads are off, when loading fails, when showing
     * fails and when the ad closes. onAdLoaded fires once an ad is available, before rendering.
     * isColdLaunch is only passed on to SplashAdLoader.
     */
    fun startSplashAd(
        activity: Activity,
        adContainer: ViewGroup,
        isColdLaunch: Boolean = true,
        onAdLoaded: (Ad) -> Unit = {},
        onAdShow: () -> Unit = {},
        onAdFinished: () -> Unit = {},
    ) {
        //sdk 未初始化或者 不展示广告
        if (!AdSdk.isSdkInit()) {
            AdLog.d("CJAdSdk.AdLoad", "Sdk is not init, just return. ")
            // Calling onAdFinished even when nothing is shown keeps a caller that waits on the
            // splash from stalling.
            onAdFinished()
            return
        }

        // The log reports isVip and isBlack as context for the refusal; the splash flow has no
        // local fallback, so it simply finishes.
        if (!AdSdk.showAd()) {
            AdLog.d("CJAdSdk.AdLoad", "Ad will not load, isVip ${AdSdk.isVip()}, isBlack ${AdSdk.isBlack()}")
            onAdFinished()
            return
        }

        // 1) 构造 SplashAdLoader
        val adLoader = SplashAdLoader(isColdLaunch = isColdLaunch, adContainer)
        // 2) 构造 SplashAdRenderer
        val renderer = SplashRender(adContainer)

        //  3) 定义回调 AdRenderCallback
        val renderCallback = object : AdRenderCallback {
            override fun onAdClicked(ad: Ad) {
                super.onAdClicked(ad)
            }

            override fun onAdShow(ad: Ad) {
                super.onAdShow(ad)
                // The renderer's events are posted to the UI thread, so the caller's lambdas run
                // there whichever thread the renderer reports from.
                activity.runOnUiThread { onAdShow() }
            }

            override fun onAdShowFail(code: Int, message: String) {
                super.onAdShowFail(code, message)
                activity.runOnUiThread { onAdFinished() }
            }

            // Unlike the other overrides, this one does not call the interface default; a close
            // only ends the splash.
            override fun onAdClosed(ad: Ad) {
                activity.runOnUiThread { onAdFinished() }
            }
        }

        //先查找 adPool 中是否有加载好的，有则使用
        val ad = adPool.findLast {
            // If several splash ads are pooled, findLast picks the most recently added one.
            it is SplashAd
        }
        if (ad != null) {
            AdLog.d("CJAdSdk.AdLoad", "load ad success from adPool. ")
            // The order is onAdLoaded, then render, then removal from the pool. The ad leaves the
            // pool even though render's outcome is reported only through renderCallback.
            onAdLoaded(ad)
            //  4) 渲染
            renderer.render(ad as SplashAd, renderCallback)
            //移除广告
            adPool.remove(ad)
            return
        }

        AdLog.d("CJAdSdk.AdLoad", "start to load ad . ")
        // With no pooled ad, loading runs asynchronously: the method returns at once, and the
        // outcome arrives later through onAdLoaded or onAdFinished.
        appScope.launch {
            //开始加载广告。
            val result = adLoader.load(activity)

            when (result) {
                is AdLoadState.Error -> {
                    // This runs on the scope's main dispatcher rather than through runOnUiThread,
                    // but it ends the flow the same way a show failure does.
                    onAdFinished()
                }

                is AdLoadState.Success -> {
                    // The cast requires SplashAdLoader to put a SplashAd in every Success; any
                    // other type would throw ClassCastException here.
                    val splashAd = result.ad as SplashAd
                    onAdLoaded(splashAd)
                    //  4) 渲染
                    renderer.render(splashAd, renderCallback)
                }
            }
        }
    }

    //如果点位被关闭，则展示本地广告。
    private fun startLocalFeedAd(
        activity: Activity, adContainer: ViewGroup,
    ) {
        // 1) 构造 Loader
        val adLoader = LocalFeedAdLoader()
        // 2) 构造 Renderer
        val renderer = LocalFeedAdRenderer(activity, adContainer)

        //  3) 定义回调
        val renderCallback = object : AdRenderCallback {
            override fun onAdClicked(ad: Ad) {
                super.onAdClicked(ad)
            }

            override fun onAdShow(ad: Ad) {
                super.onAdShow(ad)
            }

            override fun onAdShowFail(code: Int, message: String) {
                super.onAdShowFail(code, message)
            }

            // Local feed ads report nothing back to the caller: every override here either defers
            // to the interface default or does nothing.
            override fun onAdClosed(ad: Ad) {
            }
        }

        //先查找 adPool 中是否有加载好的，有则使用
        val ad = adPool.findLast {
            it is LocalFeedAd
        }
        if (ad != null) {
            AdLog.d("CJAdSdk.AdLoad", "load ad success from adPool. ")
            //  4) 渲染
            renderer.render(ad as LocalFeedAd, renderCallback)
            //移除广告
            adPool.remove(ad)
            return
        }

        AdLog.d("CJAdSdk.AdLoad", "start to load ad . ")
        appScope.launch {
            //开始加载广告。
            val result = adLoader.load(activity)

            // A failed local load is dropped without a report, leaving adContainer untouched.
            when (result) {
                is AdLoadState.Error -> {

                }

                is AdLoadState.Success -> {
                    //  4) 渲染
                    renderer.render(result.ad as LocalFeedAd, renderCallback)
                }
            }
        }
    }

    /**
     * 加载展示信息流广告。
     */
    fun startFeedAd(
        activity: Activity,
        adContainer: ViewGroup,
    ) {
        // Unlike splash and interstitial, the feed flow has no completion callback, so each early
        // return just leaves adContainer as it is.
        if (!AdSdk.isSdkInit()) {
            AdLog.d("CJAdSdk.AdLoad", "Sdk is not init, just return. ")
            return
        }
        //如果是 vip 则直接返回，不展示广告
        if (AdSdk.isVip()) {
            // VIP is checked before showAd(), so a VIP gets no ad at all, while any other showAd()
            // refusal gets the local feed ad below.
            AdLog.d("CJAdSdk.AdLoad", "load feed ad , isVip true , skip load ad.}")
            return
        }
        //如果点位关闭，则展示本地广告
        if (!AdSdk.showAd()) {
            AdLog.d(
                "CJAdSdk.AdLoad",
                "load local feed ad , isVip ${AdSdk.isVip()}, isBlack ${AdSdk.isBlack()}"
            )
            startLocalFeedAd(activity, adContainer)
            return
        }

        // 定义展示信息流广告的逻辑
        val showFeedAd: (Activity, ViewGroup) -> Unit = showFeedAd@{ activity, adContainer ->
            // 优先使用容器计算宽度
            val containerWidth = adContainer.width - adContainer.paddingStart - adContainer.paddingEnd
            // 如果容器宽度有效（大于0），则使用容器宽度，否则回退使用屏幕宽度
            val screenWidth = if (containerWidth > 0) {
                // Example: a width of 1080 with 24 start and 24 end padding gives 1032, which is
                // passed to FeedAdLoader. A container that has not been measured reports width 0,
                // or goes non-positive after padding, and falls back to the screen width.
                containerWidth
            } else {
                DisplayHelper.getScreenWidth(activity)
            }
            
            // Both values are logged, so a container-derived width can be compared against the
            // screen width.
            AdLog.d("CJAdSdk.AdLoad.Feed", "startFeedAd calculated width $screenWidth, screenWidth = ${DisplayHelper.getScreenWidth(activity)}")

            // 1) 构造 Loader
            val adLoader: AdLoader = FeedAdLoader(screenWidth)
            // 2) 构造 Renderer
            val renderer = FeedAdRenderer(activity, adContainer)

            //  3) 定义回调
            val renderCallback = object : AdRenderCallback {
                override fun onAdClicked(ad: Ad) {
                    super.onAdClicked(ad)
                }

                override fun onAdShow(ad: Ad) {
                    super.onAdShow(ad)
                }

                override fun onAdShowFail(code: Int, message: String) {
                    super.onAdShowFail(code, message)
                }

                override fun onAdClosed(ad: Ad) {}
            }


            //先查找 adPool 中是否有加载好的，有则使用
            val ad = adPool.findLast {
                it is FeedAd
            }
            if (ad != null) {
                AdLog.d("CJAdSdk.AdLoad", "load ad success from adPool. ")
                //  4) 渲染
                renderer.render(ad as FeedAd, renderCallback)
                //移除广告
                adPool.remove(ad)
                // The label returns from the showFeedAd lambda only, not from startFeedAd itself.
                return@showFeedAd
            }

            AdLog.d("CJAdSdk.AdLoad", "start to load ad . ")
            appScope.launch {
                //开始加载广告。
                val result = adLoader.load(activity)

                // Load errors show nothing and are not reported.
                when (result) {
                    is AdLoadState.Error -> {

                    }

                    is AdLoadState.Success -> {
                        //  4) 渲染
                        val feedAd = result.ad as FeedAd
                        renderer.render(feedAd, renderCallback)
                    }
                }
            }

        }

        // 检查容器是否已经布局完成
        if (adContainer.isLaidOut) {
            // A laid-out container already has a real width, so the ad can be sized right away.
            showFeedAd(activity, adContainer)
        } else {
            // Otherwise the work is posted to the container's queue so it runs later on the UI
            // thread, giving layout a chance to measure the container first; the screen-width
            // fallback covers a container that is still unmeasured.
            adContainer.post {
                showFeedAd(activity, adContainer)
            }
        }
    }

    /**
     * 只加载信息流广告，不绑定容器渲染
     */
    fun loadFeedAd(
        activity: Activity,
        expectedWidth: Int = 0, // 0 表示自动获取屏幕宽度
        onAdLoaded: (Ad) -> Unit = {},
        onAdLoadFailed: (code: Int, message: String) -> Unit = { _, _ -> }
    ) {
        // Loads a feed ad without rendering it, for a caller that will place it later with
        // renderFeedAd. Both early exits report code -1 with a message. There is no separate isVip
        // check here and no local fallback.
        if (!AdSdk.isSdkInit()) {
            onAdLoadFailed(-1, "sdk is not init")
            return
        }

        if (!AdSdk.showAd()) {
            onAdLoadFailed(-1, "can not show ad.")
            return
        }

        // Any value of 0 or below, including the default 0, means the screen width is used.
        val widthDp = if (expectedWidth > 0) {
            expectedWidth
        } else {
            DisplayHelper.getScreenWidth(activity)
        }

        appScope.launch {
            val adLoader: AdLoader = FeedAdLoader(widthDp)
            val result = adLoader.load(activity)
            
            if (result is AdLoadState.Success) {
                // The ad goes to the caller rather than into adPool, so the caller holds it until
                // it calls renderFeedAd.
                onAdLoaded(result.ad)
            } else if (result is AdLoadState.Error) {
                // A null message is passed on as an empty string, so the callback's String
                // parameter stays non-null.
                onAdLoadFailed(result.code, result.message ?: "")
            }
        }
    }

    /**
     * 渲染已加载的信息流广告
     */
    fun renderFeedAd(
        activity: Activity,
        adContainer: ViewGroup,
        ad: Ad
    ) {
        // Input that is not a FeedAd returns without rendering or reporting. After this check the
        // smart cast lets ad go to FeedAdRenderer without an explicit cast.
        if (ad !is FeedAd) return

        val renderer = FeedAdRenderer(activity, adContainer)
        
        val renderCallback = object : AdRenderCallback {
            override fun onAdClicked(ad: Ad) {
                super.onAdClicked(ad)
            }
            override fun onAdShow(ad: Ad) {
                super.onAdShow(ad)
            }
            override fun onAdShowFail(code: Int, message: String) {
                super.onAdShowFail(code, message)
            }
            override fun onAdClosed(ad: Ad) {}
        }

        // renderFeedAd itself does not check SDK state or showAd().
        renderer.render(ad, renderCallback)
    }

    /**
     * 预加载插屏广告
     */
    fun preloadInterstitialAd(
        activity:Activity
    ){
        // Preloading does nothing when the SDK is not ready or ads are off, and there is no
        // callback either way.
        if (!AdSdk.isSdkInit()) {
            return
        }
        //如果点位关闭不展示。
        if (!AdSdk.showAd()) {
            return
        }
        AdLog.d("CJAdSdk.AdLoad", "start to preload InterstitialAd")
        appScope.launch {
            preloadInterstitialAdTask(activity)
        }
    }

    //加载一个插屏广告放入 adPool
    private suspend fun preloadInterstitialAdTask(activity: Activity) {
        // The false argument matches the loader that startInterstitialAd builds, so a preloaded ad
        // is made the same way as one loaded on demand.
        val result = InterstitialAdLoader(false).load(activity)
        if (result is AdLoadState.Success) {
            // Only successes are pooled; a failed preload leaves adPool unchanged, and
            // startInterstitialAd will then load on demand. Each call adds at most one ad.
            adPool.add(result.ad)
        }
    }

    /**
     * Shows an interstitial, preferring a preloaded one. Callback rules match startSplashAd:
     * onAdLoaded before rendering, then onAdShow, and onAdFinished on any early exit, load error,
     * show failure or close.
     */
    fun startInterstitialAd(
        activity: Activity,
        onAdLoaded: (Ad) -> Unit = {},
        onAdShow: () -> Unit = {},
        onAdFinished: () -> Unit = {},
    ) {
        //sdk 未初始化或者 不展示广告
        if (!AdSdk.isSdkInit()) {
            AdLog.d("CJAdSdk.AdLoad", "Sdk is not init, just return. ")
            onAdFinished()
            return
        }

        if (!AdSdk.showAd()) {
            AdLog.d("CJAdSdk.AdLoad", "Ad will not load, isVip ${AdSdk.isVip()}, isBlack ${AdSdk.isBlack()}")
            onAdFinished()
            return
        }

        // 1) 构造 Loader
        val adLoader: AdLoader = InterstitialAdLoader(false)
        // 2) 构造 Renderer
        val renderer = InterstitialAdRenderer(activity)

        //  3) 定义回调 AdRenderCallback
        val renderCallback = object : AdRenderCallback {
            override fun onAdClicked(ad: Ad) {
                super.onAdClicked(ad)
            }

            override fun onAdShowFail(code: Int, message: String) {
                super.onAdShowFail(code, message)
                activity.runOnUiThread { onAdFinished() }
            }

            override fun onAdShow(ad: Ad) {
                super.onAdShow(ad)
                // A close or a show failure reports onAdFinished; onAdShow is also forwarded to the caller.
                activity.runOnUiThread { onAdShow() }
            }

            override fun onAdClosed(ad: Ad) {
                activity.runOnUiThread { onAdFinished() }
            }
        }

        //先查找 adPool 中是否有加载好的，有则使用
        val ad = adPool.findLast {
            it is InterstitialAd
        }
        if (ad != null) {
            AdLog.d("CJAdSdk.AdLoad", "load ad success from adPool. ")
            onAdLoaded(ad)
            //  4) 渲染
            renderer.render(ad as InterstitialAd, renderCallback)
            //移除广告
            adPool.remove(ad)
            return
        }

        AdLog.d("CJAdSdk.AdLoad", "start to load ad . ")
        appScope.launch {
            //开始加载广告。
            val result = adLoader.load(activity)

            when (result) {
                is AdLoadState.Error -> {
                    // A load error ends the flow without onAdLoaded.
                    onAdFinished()
                }

                is AdLoadState.Success -> {
                    val interstitialAd = result.ad as InterstitialAd
                    onAdLoaded(interstitialAd)
                    //  4) 渲染
                    renderer.render(interstitialAd, renderCallback)
                }
            }
        }
    }

    /**
     * 开始激励广告
     */
    fun startRewardAd(
        activity: Activity,
        onAdShow: () -> Unit = {},
        onReward: () -> Unit = {},
        onInvalid: () -> Unit = {},
    ) {
        //sdk 未初始化或者 不展示广告
        if (!AdSdk.isSdkInit()) {
            // The reward flow's outcomes: onInvalid when the SDK is not ready or a network load
            // fails, onReward immediately for a VIP without any ad, and the local reward ad when
            // showAd() refuses. There is no close callback; the renderer's onReward and onInvalid
            // decide the result.
            AdLog.d("CJAdSdk.AdLoad", "Sdk is not init, just return. ")
            onInvalid()
            return
        }

        //如果是 vip 则直接返回，不展示广告
        if (AdSdk.isVip()) {
            AdLog.d("CJAdSdk.AdLoad", "load feed ad , isVip true , skip load ad.}")
            onReward()
            return
        }

        if (!AdSdk.showAd()) {
            AdLog.d("CJAdSdk.AdLoad", "Ad will not load, isVip ${AdSdk.isVip()}, isBlack ${AdSdk.isBlack()}")
            startLocalRewardAd(activity,
                onReward = {onReward()},
                onInvalid = {onInvalid()})
            return
        }

        // 1) 构造 Loader
        val adLoader: AdLoader = RewardAdLoader()
        // 2) 构造 Renderer
        val renderer = RewardAdRenderer(activity)

        //  3) 定义回调 RewardAdRenderCallback
        val renderCallback = object : RewardAdRenderCallback {
            override fun onAdClicked(ad: Ad) {
                super.onAdClicked(ad)
            }

            // Unlike the other overrides, this one skips the interface default and only forwards
            // to the caller.
            override fun onAdShow(ad: Ad) {
                activity.runOnUiThread { onAdShow() }
            }

            override fun onAdShowFail(code: Int, message: String) {
                super.onAdShowFail(code, message)
            }

            // Closing reports nothing; the caller learns the outcome only from onReward or
            // onInvalid.
            override fun onAdClosed(ad: Ad) {

            }

            override fun onReward() {
                activity.runOnUiThread { onReward() }
            }

            override fun onInvalid() {
                activity.runOnUiThread { onInvalid() }
            }
        }

        //先查找 adPool 中是否有加载好的，有则使用
        val ad = adPool.findLast {
            it is RewardAd
        }
        if (ad != null) {
            AdLog.d("CJAdSdk.AdLoad", "load ad success from adPool. ")
            //  4) 渲染
            renderer.render(ad as RewardAd, renderCallback)
            //移除广告
            adPool.remove(ad)
            return
        }

        AdLog.d("CJAdSdk.AdLoad", "start to load ad . ")
        appScope.launch {
            //开始加载广告。
            val result = adLoader.load(activity)

            when (result) {
                is AdLoadState.Error -> {
                    // A failed network load reports onInvalid from the main dispatcher rather than
                    // through runOnUiThread.
                    onInvalid()
                }

                is AdLoadState.Success -> {
                    //  4) 渲染
                    renderer.render(result.ad as RewardAd, renderCallback)
                }
            }
        }
    }

    //开始本地激励广告
    private fun startLocalRewardAd(
        activity: Activity,
        onReward: () -> Unit = {},
        onInvalid: () -> Unit = {}
    ) {
        // 1) 构造 Loader
        val adLoader: AdLoader = LocalRewardAdLoader()
        // 2) 构造 Renderer
        val renderer = LocalRewardAdRenderer(activity)

        //  3) 定义回调 RewardAdRenderCallback
        val renderCallback = object : RewardAdRenderCallback {
            override fun onAdClicked(ad: Ad) {
                super.onAdClicked(ad)
            }

            override fun onAdShow(ad: Ad) {
                super.onAdShow(ad)
            }

            override fun onAdShowFail(code: Int, message: String) {
                super.onAdShowFail(code, message)
            }

            override fun onReward() {
                // These overrides call the caller's lambdas directly, without runOnUiThread,
                // unlike those in startRewardAd.
                onReward()
            }

            override fun onInvalid() {
                onInvalid()
            }

            override fun onAdClosed(ad: Ad) {

            }
        }

        //先查找 adPool 中是否有加载好的，有则使用
        val ad = adPool.findLast {
            it is LocalRewardAd
        }
        // A pooled LocalRewardAd is used first, in the same take-render-remove order as the other
        // flows.
        if (ad != null) {
            AdLog.d("CJAdSdk.AdLoad", "load ad success from adPool. ")
            //  4) 渲染
            renderer.render(ad as LocalRewardAd, renderCallback)
            //移除广告
            adPool.remove(ad)
            return
        }

        AdLog.d("CJAdSdk.AdLoad", "start to load ad . ")
        appScope.launch {
            //开始加载广告。
            val result = adLoader.load(activity)

            when (result) {
                is AdLoadState.Error -> {
                    // If the local reward ad fails to load, the caller still receives onReward, so
                    // the reward is granted without an ad being seen. A failed network load in
                    // startRewardAd gives onInvalid instead.
                    onReward()
                }

                is AdLoadState.Success -> {
                    //  4) 渲染
                    renderer.render(result.ad as LocalRewardAd, renderCallback)
                }
            }
        }
    }

    /**
     * The same pool-then-load steps as startSplashAd and startInterstitialAd, written once over
     * the ad type. The reified AD lets the pool be searched by runtime type, and inline is what
     * makes reified possible. The callbacks are noinline because the launched coroutine captures
     * them.
     */
    private inline fun <reified AD : Ad, reified RenderCallback : AdRenderCallback> loadAndRenderAd(
        activity: Activity,
        adLoader: AdLoader,
        renderer: AdRenderer<AD, RenderCallback>,
        renderCallback: RenderCallback,
        noinline onAdLoaded: (AD) -> Unit,
        noinline onAdFinished: () -> Unit
    ) {
        val ad = adPool.findLast {
            // Because AD is reified, this is a real runtime type check against the concrete ad
            // type.
            it is AD
        }
        if (ad != null) {
            AdLog.d("CJAdSdk.AdLoad", "load ad success from adPool. ")
            onAdLoaded(ad as AD)
            //  4) 渲染
            renderer.render(ad as AD, renderCallback)
            //移除广告
            adPool.remove(ad)
            return
        }

        AdLog.d("CJAdSdk.AdLoad", "start to load ad . ")
        // Error and success handling match startSplashAd: onAdFinished on an error, and onAdLoaded
        // followed by render on success.
        appScope.launch {
            //开始加载广告。
            val result = adLoader.load(activity)

            when (result) {
                is AdLoadState.Error -> {
                    onAdFinished()
                }

                is AdLoadState.Success -> {
                    onAdLoaded(result.ad as AD)
                    //  4) 渲染
                    renderer.render(result.ad as AD, renderCallback)
                }
            }
        }
    }
}
