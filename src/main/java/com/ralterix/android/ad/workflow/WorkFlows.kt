/*
 * Builds the app's main startup flow from the stored VIP and privacy flags and starts it right
 * away; the host supplies both dialogs through MainFlowCallback.
 */
package com.ralterix.android.ad.workflow

import android.app.Activity
import com.ralterix.android.ad.core.DialogBlockChain
import com.ralterix.android.ad.repository.localcache.AdLocalCache

object WorkFlows {

    /**
     *      包含2个弹窗： VIP切换弹窗， 隐私弹窗
     *      包含2种广告：激励， 插屏
     */
    @JvmStatic
    fun startMainFlow(activity: Activity, callback: MainFlowCallback) = mutableListOf<WorkFlowNode>()
        .apply {
            //1.进入应用的时候显示一个插屏广告
            add(InterstitialNode(activity))

            // Read once here to shape the list. Example: VIP not shown and privacy not agreed
            // gives interstitial, VIP, interstitial, privacy. VIP shown and privacy not agreed
            // gives interstitial, privacy, interstitial.
            val showedVip = AdLocalCache.vipDialogShowed
            //2.显示vip弹窗
            if (!showedVip) {
                //2.1 没有显示过vip弹窗才添加
                add(VipDialogNode(activity, callback))
                //2.2 显示完vip弹窗 ，显示插屏广告
                add(InterstitialNode(activity))
            }
            //3.显示隐私弹窗
            if (!AdLocalCache.isPrivacyAgree) {
                add(PrivacyDialogNode(callback))
                if (showedVip) {
                    //3.1 隐私弹窗没有显示过且vip弹窗已显示才显示插屏
                    add(InterstitialNode(activity))
                }

            }
        }
            .let {
                SequenceWorkFlow(it)
            }
            .run {
                // startMainFlow returns the Unit from start, not the flow itself.
                start()
            }

    interface MainFlowCallback{
        fun showVipDialog(chain: DialogBlockChain)//显示vip弹窗
        fun showPrivacyDialog(chain: DialogBlockChain)//显示隐私弹窗
    }

}
