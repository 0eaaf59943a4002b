/*
 * A flow that is begun with start and moved forward by next.
 */
package com.ralterix.android.ad.workflow

/** 工作流：按顺序进入各节点 */
interface WorkFlow {
    fun start()

    fun next()
}
