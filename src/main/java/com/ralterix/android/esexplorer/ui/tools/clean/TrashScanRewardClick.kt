/*
 * Click handler that starts a reward ad from the fragment's activity and, when the reward arrives,
 * runs TrashScanMarkCleaning with the same state.
 */
package com.ralterix.android.esexplorer.ui.tools.clean

import android.view.View
import com.ralterix.android.ad.core.AdLoaders

internal class TrashScanRewardClick(
    private val fragment: TrashScanFragment,
    private val cleanState: TrashCleanViewModel.CleanState,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // requireActivity throws if the fragment is not attached at click time.
        val activity = fragment.requireActivity()
        AdLoaders.startRewardAd(
            activity = activity,
            onReward = TrashScanMarkCleaning(fragment, cleanState)
        )
    }
}
