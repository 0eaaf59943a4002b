// Stand-in for the ad network SDK's full-screen and interstitial video (com.bytedance.sdk.openadsdk.TTFullScreenVideoAd):
// a show plays nothing and reports show, completion and close, in that order, on the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdManager;

public final class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final MediationAdManager mediationManager = new MediationAdManager();
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public MediationAdManager getMediationManager() {
        return mediationManager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        mediationManager.markShown();
        FullScreenVideoAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(l::onAdShow);
        main.post(l::onVideoComplete);
        main.post(l::onAdClose);
    }
}
