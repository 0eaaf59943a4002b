/*
 * Callbacks for a dialog's accept or deny choice; deniedWithAd does nothing by default.
 */
package com.ralterix.android.ad.core

interface DialogBlockChain {
    fun onAccept(afterCall: () -> Unit)

    fun onDenied()

    fun deniedWithAd(onReward: () -> Unit) {}
}
