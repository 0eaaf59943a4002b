/*
 * A workflow step that can always be entered. It shows an interstitial ad and moves the workflow
 * on once the ad finishes.
 */
package com.ralterix.android.ad.workflow

import android.app.Activity
import com.ralterix.android.ad.core.AdLoaders
import com.ralterix.android.ad.utils.AdLog

/** 显示插屏广告，广告结束后退出节点 */
class InterstitialNode(private val activity: Activity) : WorkFlowNode {

    override fun enterCondition(): Boolean = true

    override fun enter(workFlow: WorkFlow) {
        AdLog.d(AdLog.AdWorkFlowTag, "InterstitialNode enter, show interstitial ad.")
        // The flow stays on this node until the ad's finish callback runs exit, which calls
        // workFlow.next.
        AdLoaders.startInterstitialAd(activity, onAdFinished = { exit(workFlow) })
    }
}
