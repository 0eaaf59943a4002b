/*
 * Runs a list of nodes in order, skipping any node whose enterCondition is false at the moment it
 * is reached. start enters the first eligible node. Each later call to next searches only the
 * positions after the current node, so nodes never repeat.
 */
package com.ralterix.android.ad.workflow

import com.ralterix.android.ad.utils.AdLog

/**
 * 顺序流
 */
class SequenceWorkFlow(private val nodes: List<WorkFlowNode>) : WorkFlow {

    private var currentNode: WorkFlowNode? = null

    override fun start() {
        //找到第一个 enterCondition == true的节点
        currentNode = nodes.firstOrNull { it.enterCondition() }
        currentNode?.enter(this)
    }

    override fun next() {
        val current = currentNode
        if (current == null) {
            AdLog.e(AdLog.AdWorkFlowTag, "current node is null, forget to call start() ? ")
            return
        }

        val currentIndex = nodes.indexOf(current)
        if (currentIndex == -1) {
            return
        }

        val nextNode = nodes.withIndex().find {
            it.index > currentIndex
                    && it.value.enterCondition()
        }?.value
        // Null here ends the flow; any further call to next only logs the missing-node error.
        currentNode = nextNode
        if (nextNode == null) {
            //直接退出
            AdLog.d(AdLog.AdWorkFlowTag, "nextNode not found, work flow exit.")
        } else {
            AdLog.d(AdLog.AdWorkFlowTag, "nextNode found, ready to enter.")
            nextNode.enter(this)
        }
    }

}
