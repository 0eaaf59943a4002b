/*
 * Used as a callback that asks the fragment's view model to start acceleration.
 */
package com.ralterix.android.esexplorer.ui.tools.accelerate

internal class StartAccelerateAction(
    private val fragment: DeviceAccelerateFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.startAccelerate()
    }
}
