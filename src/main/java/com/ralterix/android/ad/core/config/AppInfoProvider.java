package com.ralterix.android.ad.core.config;

/** The host app's identity, sent with every request to the ad server. */
public interface AppInfoProvider {
    String getAppName();

    String getVersion();

    String getAppClient();

    String getProjectId();
}
