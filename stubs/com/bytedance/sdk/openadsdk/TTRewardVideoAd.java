// Stand-in for the ad network SDK's reward video (com.bytedance.sdk.openadsdk.TTRewardVideoAd): a show plays
// nothing and reports show, reward, completion and close, in that order, on the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdManager;

public final class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        void onRewardVerify(boolean isRewardValid, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    private final MediationAdManager mediationManager = new MediationAdManager();
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public MediationAdManager getMediationManager() {
        return mediationManager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        mediationManager.markShown();
        RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(l::onAdShow);
        // The reward is always valid and comes with a null extra bundle, and onRewardVerify never
        // fires, whereas the SDK passes the reward details in that bundle.
        main.post(() -> l.onRewardArrived(true, 0, null));
        main.post(l::onVideoComplete);
        main.post(l::onAdClose);
    }
}
