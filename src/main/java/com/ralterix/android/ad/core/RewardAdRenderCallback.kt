/*
 * Adds mandatory reward-granted and invalid-reward notifications to the ad render callbacks.
 */
package com.ralterix.android.ad.core

interface RewardAdRenderCallback : AdRenderCallback {
    fun onReward()
    fun onInvalid()
}
