/*
 * Builds the ad SDK configuration from Koin-injected providers and passes it to AdSdk.init. The
 * umeng key is read from Koin properties when an AdInitial is constructed, so the property files
 * must already be loaded into Koin by then. The injected providers resolve lazily on first access,
 * which happens inside init.
 */
package com.ralterix.android.esexplorer

import android.app.Application

import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.core.config.AdConfig
import com.ralterix.android.ad.core.config.AdParamsProvider
import com.ralterix.android.ad.core.config.AppInfoProvider
import com.ralterix.android.ad.core.config.ChannelInfoProvider
import com.ralterix.android.ad.core.config.RewardCustomFloatView
import com.ralterix.android.ad.core.splash.SplashAdView

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AdInitial:KoinComponent {
    /**
     * Falls back to an empty string when no umengKey property is loaded.
     */
    private val umengKey = getKoin().getProperty<String>("umengKey","")

    private val appInfoProvider: AppInfoProvider by inject()
    private val adParamsProvider: AdParamsProvider by inject()
    private val splashAdView: SplashAdView by inject()
    private val rewardCustomFloatView : RewardCustomFloatView by inject()
    private val channelProvider : ChannelInfoProvider by inject()

    fun init(app:Application) {
        AdSdk.init(
            app,
            AdConfig(
                appInfoProvider,
                adParamsProvider,
                channelInfoProvider = channelProvider,
                splashAdView = splashAdView,
                rewardCustomFloatView = rewardCustomFloatView,
                accessPem = "com.hzm.hpapers.cert.pem",
                umengAppKey = umengKey
            )
        )
    }
}
