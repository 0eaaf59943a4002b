package com.ralterix.android.ad.core.config;

/** The distribution channel: the one written into the package and the one of the device's vendor. */
public interface ChannelInfoProvider {
    String getChannel();

    String getRealChannel();
}
