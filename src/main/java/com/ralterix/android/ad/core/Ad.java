package com.ralterix.android.ad.core;

import android.view.View;

/** A loaded ad of any format. */
public interface Ad {
    /** The view to show, or null for formats that show in their own screen. */
    View getAdView();

    void destroy();

    String getRequestId();
}
