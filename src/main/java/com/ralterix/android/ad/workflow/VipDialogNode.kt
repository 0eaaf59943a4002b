/*
 * A workflow node that hands the host the VIP dialog with three outcomes while the shown flag is
 * unset. Accepting plays a rewarded ad, and only once the reward fires does it mark the dialog
 * shown, run the follow-up and exit. Declining with an ad plays the same ad and exits on reward
 * without setting the flag. Plain denial exits at once.
 */
package com.ralterix.android.ad.workflow

import android.app.Activity
import com.ralterix.android.ad.core.AdLoaders
import com.ralterix.android.ad.core.DialogBlockChain
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.utils.AdLog

/**
 * 显示VIP切换弹窗
 */
class VipDialogNode(
    private val activity: Activity,
    private val callback: WorkFlows.MainFlowCallback
) : WorkFlowNode {

    override fun exit(flow: WorkFlow) {
        super.exit(flow)
    }


    /**
     * Read when the flow reaches the node, so a reward already earned through onAccept makes the
     * flow skip it.
     */
    override fun enterCondition(): Boolean =
        !(AdLocalCache.vipDialogShowed)


    override fun enter(workFlow: WorkFlow) {
        val chain: DialogBlockChain = object : DialogBlockChain {

            override fun onAccept(afterCall: () -> Unit) {
                //显示激励视频，奖励后记录已显示
                AdLoaders.startRewardAd(
                    activity,
                    onReward = {
                        AdLocalCache.vipDialogShowed = true; afterCall()
                        //退出节点
                        exit(workFlow)
                    }
                )
            }

            override fun deniedWithAd(onReward: () -> Unit) {
                //直接显示激励视频
                AdLoaders.startRewardAd(
                    activity,
                    onReward = {onReward();exit(workFlow)}
                )
            }

            override fun onDenied() {
                //直接退出节点
                exit(workFlow)
            }
        }
        //调用宿主
        callback.showVipDialog(chain)
        AdLog.d(AdLog.AdWorkFlowTag, "VipDialogNode enter, show vip dialog.")
    }
}
