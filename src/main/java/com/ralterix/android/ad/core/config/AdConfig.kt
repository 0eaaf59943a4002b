/*
 * Bundles the providers, splash view and key strings used to set up ads, and renders them as a
 * multi-line text summary.
 */
package com.ralterix.android.ad.core.config

import com.ralterix.android.ad.core.splash.SplashAdView

/**
 * When omitted, userIdProvider falls back to UserIdProvider.empty and rewardCustomFloatView to
 * null; every other field must be supplied.
 */
data class AdConfig(
    val appInfoProvider: AppInfoProvider,
    val adParamsProvider: AdParamsProvider,
    val userIdProvider: UserIdProvider = UserIdProvider.empty,
    val channelInfoProvider: ChannelInfoProvider,
    val splashAdView: SplashAdView,
    val rewardCustomFloatView: RewardCustomFloatView? = null,
    val accessPem: String,
    val umengAppKey: String,
) {
    /**
     * Writes one line per group with appendLine; the last entry uses append, so the string has no
     * trailing newline.
     */
    override fun toString(): String {
        return buildString {
            appendLine(
                "appInfo ==>  " +
                        "appName: ${appInfoProvider.appName}, " +
                        "version : ${appInfoProvider.version}, " +
                        "appClient: ${appInfoProvider.appClient}, " +
                        "projectId: ${appInfoProvider.projectId}"
            )
            // The labels differ from the property names: appId shows pangolinId and insertAdId
            // shows interstitialAdId.
            appendLine(
                "adParams ==> " +
                        "appId: ${adParamsProvider.pangolinId}, " +
                        "splashAdId, ${adParamsProvider.splashAdId}, " +
                        "rewardAdId: ${adParamsProvider.rewardAdId}, " +
                        "insertAdId: ${adParamsProvider.interstitialAdId}, " +
                        "feedAdId: ${adParamsProvider.feedAdId}, " +
                        "fullAdId: ${adParamsProvider.fullAdId}" +
                        "{}"
            )
            appendLine(
                "channelInfo ==> " +
                        "channel: ${channelInfoProvider.channel}, " +
                        "realChannel: ${channelInfoProvider.realChannel}"
            )
            appendLine("accessPem ==> $accessPem")
            append("umengAppKey ==> $umengAppKey")
        }
    }
}
