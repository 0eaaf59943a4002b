package com.ralterix.android.esexplorer.ui.tools.accelerate

import com.ralterix.android.ad.core.AdLoaders

// Shows a reward ad; acceleration starts once the reward is granted.
internal class ShowRewardAdAction(
    private val fragment: DeviceAccelerateFragment
) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is not attached when this runs.
        AdLoaders.startRewardAd(fragment.requireActivity(), onReward = StartAccelerateAction(fragment))
    }
}
