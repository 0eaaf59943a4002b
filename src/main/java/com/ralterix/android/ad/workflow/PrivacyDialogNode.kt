/*
 * A workflow node that asks the host to show the privacy dialog while no agreement is stored.
 * Accepting saves the agreement, runs the host's follow-up and then exits the node; denying ends
 * the app's process.
 */
package com.ralterix.android.ad.workflow

import android.os.Process
import com.ralterix.android.ad.core.DialogBlockChain
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.utils.AdLog
import kotlin.system.exitProcess

/*
* 显示隐私弹窗
* */
class PrivacyDialogNode(
    private val callback: WorkFlows.MainFlowCallback
) : WorkFlowNode {

    override fun exit(flow: WorkFlow) {
        super.exit(flow)
    }

    /**
     * Checked again when the flow reaches this node, so an agreement stored earlier makes the flow
     * skip it.
     */
    override fun enterCondition(): Boolean =
        !AdLocalCache.isPrivacyAgree

    override fun enter(workFlow: WorkFlow) {
        val chain: DialogBlockChain = object : DialogBlockChain {

            override fun onAccept(afterCall: () -> Unit) {
                // Saved before afterCall and exit, so enterCondition is already false for any
                // later check.
                AdLocalCache.isPrivacyAgree = true
                AdLog.d(AdLog.AdWorkFlowTag, "PrivacyDialog onAccept.")
                afterCall()

                //退出节点
                exit(workFlow)
            }

            override fun onDenied() {
                //直接退出当前应用
                Process.killProcess(Process.myPid())
                exitProcess(0)
            }
        }
        //调用宿主
        callback.showPrivacyDialog(chain)
        AdLog.d(AdLog.AdWorkFlowTag, "PrivacyDialogNode enter, show privacy dialog.")
    }
}
