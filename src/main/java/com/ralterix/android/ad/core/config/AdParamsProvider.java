package com.ralterix.android.ad.core.config;

/** The ad network ids of the host app. */
public interface AdParamsProvider {
    String getPangolinId();

    String getInterstitialAdId();

    String getFullAdId();

    String getSplashAdId();

    String getFeedAdId();

    String getRewardAdId();

    /** Milliseconds the app must stay in the background before its return shows a splash ad again. */
    long getReSplashTimeLimit();
}
