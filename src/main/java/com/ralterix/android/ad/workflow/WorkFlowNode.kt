/*
 * A step a flow may enter; the default exit moves the flow to its next node.
 */
package com.ralterix.android.ad.workflow

/** 工作流节点。节点完成后调用 exit，工作流进入下一个节点。 */
interface WorkFlowNode {
    fun enterCondition(): Boolean

    fun enter(workFlow: WorkFlow)

    fun exit(flow: WorkFlow) {
        flow.next()
    }
}
