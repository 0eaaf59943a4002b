/*
 * Reward callback that passes the completed scan's trash size to the fragment's view model through
 * markCleaning.
 */
package com.ralterix.android.esexplorer.ui.tools.clean

internal class TrashScanMarkCleaning(
    private val fragment: TrashScanFragment,
    private val cleanState: TrashCleanViewModel.CleanState,
) : () -> Unit {
    override fun invoke() {
        // cleanState must be ScanCompleted, or the cast throws ClassCastException.
        fragment.viewModel.markCleaning(
            (cleanState as TrashCleanViewModel.CleanState.ScanCompleted).trashSize
        )
    }

}
