/*
 * Swaps the screen in fragment_container each time the trash clean view model emits a state, so
 * the screens follow the view model's state. Collection runs until the calling coroutine is
 * cancelled.
 */
package com.ralterix.android.esexplorer.ui.tools.clean

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.ui.tools.ProcessResultFragment
import com.ralterix.android.esexplorer.ui.tools.clean.TrashCleanViewModel.CleanState
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** Shows the scan, the cleaning and then the result in the activity's fragment_container as the state moves. */
suspend fun collectTrashClean(activity: FragmentActivity) {
    // Koin's activity-scoped lookup, so fragments that use activityViewModel read this same
    // instance.
    val viewModel = activity.getViewModel<TrashCleanViewModel>()
    viewModel.cleanState.collect { state ->
        val fragment: Fragment = when (state) {
            is CleanState.Scanning, is CleanState.ScanCompleted -> TrashScanFragment()
            is CleanState.Cleaning -> TrashCleaningFragment()
            is CleanState.Cleaned ->
                ProcessResultFragment.createInstance(state.removedSize, ProcessResultFragment.TypeClean)
        }
        val shown = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        // Scanning and ScanCompleted both map to TrashScanFragment. Comparing classes leaves the
        // shown scan fragment in place when the scan completes, so it updates itself and is not
        // rebuilt.
        if (shown?.javaClass != fragment.javaClass) {
            // allowStateLoss lets a state that arrives after the activity saved its state still
            // swap the screen, so the commit does not throw.
            activity.supportFragmentManager.commit(allowStateLoss = true) {
                setReorderingAllowed(true)
                replace(R.id.fragment_container, fragment)
            }
        }
    }
}
