/*
 * Supplies ad unit ids to the ad library. Each id is read from a Koin property once, when the
 * instance is created, and falls back to an empty string if the key is missing. The getters only
 * return these cached values, so the properties must be registered in Koin before construction.
 */
package com.ralterix.android.esexplorer.ad

import com.ralterix.android.ad.core.config.AdParamsProvider
import org.koin.core.component.KoinComponent

class AdParamsProviderImpl : AdParamsProvider, KoinComponent {
    private val appId: String = getKoin().getProperty("appId", "")
    /**
     * Both getInterstitialAdId and getFullAdId return this one value, so the two formats always
     * report the same id.
     */
    private val interstitialFullAd: String =
        getKoin().getProperty("interstitialFullAd", "")
    private val splashAd: String = getKoin().getProperty("splashAd", "")
    private val feedAd: String = getKoin().getProperty("feedAd", "")
    private val rewardAd: String = getKoin().getProperty("rewardAd", "")
    override fun getPangolinId(): String {
        return appId
    }

    override fun getInterstitialAdId(): String {
        return interstitialFullAd
    }

    override fun getFullAdId(): String {
        return interstitialFullAd
    }

    override fun getSplashAdId(): String {
        return splashAd
    }

    override fun getFeedAdId(): String {
        return feedAd
    }

    override fun getRewardAdId(): String {
        return rewardAd
    }

    override fun getReSplashTimeLimit(): Long {
        return 0
    }
}
