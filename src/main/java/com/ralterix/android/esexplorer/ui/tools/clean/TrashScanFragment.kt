/*
 * Follows the shared cleaning state while the view is started. Until the scan completes it shows a
 * scanning label and keeps the button disabled. After that it fills the four per-kind sizes and
 * the total and arms the button. The view model is only read here. The button's click goes to
 * TrashScanRewardClick with this fragment and the completed state.
 */
package com.ralterix.android.esexplorer.ui.tools.clean

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.FragmentTrashScanBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.filemanager.helper.toHumanReadableSize
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** Shows the scan of the trash and, once it completes, each kind's size and the clean button. */
class TrashScanFragment : Fragment() {

    /**
     * Activity-scoped, shared with collectTrashClean and TrashCleaningFragment.
     */
    internal val viewModel: TrashCleanViewModel by activityViewModel()

    private lateinit var binding: FragmentTrashScanBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTrashScanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back closes the whole activity; it does not pop a fragment.
        binding.topBarLayout.addLeftBackImageButton().onThrottleClick { requireActivity().finish() }
        binding.topBarLayout.setTitle(R.string.text_trash_clean)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED. It restarts from the StateFlow's current value when
            // the view starts again, so the labels are redrawn on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cleanState.collect { state ->
                    val completed = state is TrashCleanViewModel.CleanState.ScanCompleted
                    binding.textScanState.text = if (completed) "扫描完成" else "正在扫描…"
                    binding.btnAction.isEnabled = completed
                    if (completed) {
                        val sizeViews = listOf(binding.trashSize1, binding.trashSize2, binding.trashSize3, binding.trashSize4)
                        // Pairs the views with trashSizes by position; zip stops at the shorter
                        // list. trashSizes is set before ScanCompleted, so it is already final
                        // here.
                        sizeViews.zip(viewModel.trashSizes) { textView, size -> textView.text = size.toHumanReadableSize() }
                        binding.totalTrashSize.text =
                            (state as TrashCleanViewModel.CleanState.ScanCompleted).trashSize.toHumanReadableSize()
                        // Bound again on each ScanCompleted emission, so the handler holds the
                        // latest state.
                        binding.btnAction.onThrottleClick(TrashScanRewardClick(this@TrashScanFragment, state))
                    }
                }
            }
        }
    }
}
