package com.ralterix.android.ad.core.config;

/** The ad network ids of the host app. */
public interface AdParamsProvider {
    String getPangolinId();

    String getInterstitialAdId();

    String getFullAdId();

    String getSplashAdId();

    String getFeedAdId();

    String getRewardAdId();

    long getReSplashTimeLimit();
}
