package com.ralterix.android.ad.core;

import android.view.View;

/** A loaded ad of any format. */
public interface Ad {
    View getAdView();

    void destroy();

    String getRequestId();
}
