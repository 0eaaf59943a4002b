/*
 * Shows a loaded reward video ad on the given activity and turns the SDK's playback callbacks into
 * calls on a RewardAdRenderCallback. render installs an interaction listener before it starts
 * playback. The listener remembers whether the reward condition was reported, and when the ad
 * closes it sends either a reward or an invalid result before the close. On show it reports the
 * shown eCPM and an AdShowed event, then adds an optional configured float view over the top
 * activity's content.
 */
package com.ralterix.android.ad.core.reward

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.ralterix.android.ad.core.AdRenderer
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.core.RewardAdRenderCallback
import com.ralterix.android.ad.repository.ReportHelper
import com.ralterix.android.ad.utils.AdLog

internal class RewardAdRenderer(private val activity: Activity) : AdRenderer<RewardAd, RewardAdRenderCallback> {

    override fun render(ad: RewardAd, renderCallback: RewardAdRenderCallback) {
        val nativeAd = ad.nativeAd
        if (nativeAd.mediationManager.isReady) {
            nativeAd.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {

                // Set only by onRewardArrived and starts false, so a close with no reward callback
                // counts as invalid; a later false overwrites an earlier true.
                private var rewardVerified = false

                // 激励视频广告被关闭
                override fun onAdClose() {
                    AdLog.d("CJAdSdk.AdLoad.Reward", "RewardAd onAdClose ， rewardVerified $rewardVerified")
                    // The reward or invalid result is sent before onAdClosed, so the callback
                    // knows the outcome by the time it handles the close.
                    if (rewardVerified) {
                        renderCallback.onReward()
                    } else {
                        renderCallback.onInvalid()
                    }
                    renderCallback.onAdClosed(ad)
                }

                // 激励视频广告页面展示
                override fun onAdShow() {
                    AdLog.d("CJAdSdk.AdLoad.Reward", "RewardAd onAdShow")
                    // Reporting happens only when showEcpm is non-null; a missing sdkName is
                    // passed as an empty string to both reports.
                    nativeAd.mediationManager?.showEcpm?.let {
                        val ecpm = ReportHelper.toCpmInt(it.ecpm)
                        ReportHelper.reportCpm(it.sdkName ?: "", ReportHelper.AdPositionType.RewardVideo, ecpm)
                        ReportHelper.reportAdEvent(
                            ad.requestId,
                            ReportHelper.AdEventType.AdShowed,
                            it.sdkName ?: "",
                            ReportHelper.AdPositionType.RewardVideo,
                            ecpm
                        )
                    }
                    // The float view is attached after reporting and before onAdShow is forwarded.
                    attachCustomFlowView()
                    renderCallback.onAdShow(ad)
                }

                // 广告素材点击
                override fun onAdVideoBarClick() {
                }

                // 激励视频广告播放完毕
                override fun onVideoComplete() {
                    AdLog.d("CJAdSdk.AdLoad.Reward", "RewardAd onVideoComplete")
                }

                // 激励视频广告播放出现错误
                override fun onVideoError() {
                    AdLog.d("CJAdSdk.AdLoad.Reward", "RewardAd onVideoError")
                    // A playback error sends onInvalid at once; if the ad is then closed without a
                    // valid reward, onAdClose sends onInvalid again.
                    renderCallback.onInvalid()
                }

                // 激励视频广告播放达到激励条件
                override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                    AdLog.d("CJAdSdk.AdLoad.Reward", "RewardAd onRewardArrived $isRewardValid")
                    rewardVerified = isRewardValid
                }

                // 激励视频广告播放跳过
                override fun onSkippedVideo() {
                    AdLog.d("CJAdSdk.AdLoad.Reward", "RewardAd onSkippedVideo")
                }

                // 广告激励校验结果
                override fun onRewardVerify(
                    isRewardValid: Boolean,
                    rewardAmount: Int,
                    rewardName: String?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                }

            })
            // The listener is registered before playback starts, so no callback from the show is
            // missed.
            nativeAd.showRewardVideoAd(activity)
        } else {
            // When the mediation manager is not ready, nothing is shown and no listener is set;
            // the callback gets only onAdClosed, with no onInvalid.
            renderCallback.onAdClosed(ad)
        }
    }

    /**
     * 展示自定义的flow
     */
    fun attachCustomFlowView() {
        // Returns quietly when there is no top activity or no configured float view.
        val topActivity = AdSdk.topActivity ?: return
        val config = AdSdk.adConfig
        val rewardCustomFloatView = config.rewardCustomFloatView ?: return
        val root =
            rewardCustomFloatView.onCreateView(LayoutInflater.from(activity))
        rewardCustomFloatView.onViewCreated(root)
        val fl = topActivity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
        // Each call adds a new view to the content frame, and nothing in this class removes it.
        fl.addView(root)
    }
}
