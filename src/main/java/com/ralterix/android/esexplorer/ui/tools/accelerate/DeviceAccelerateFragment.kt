/*
 * Shows the device memory figures from the activity-scoped DeviceAccelerateViewModel once the view
 * is created. Used memory is total minus available, shown both as a whole percent and as two
 * readable sizes. The action button runs ShowRewardAdAction with this fragment.
 */
package com.ralterix.android.esexplorer.ui.tools.accelerate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.FragmentDeviceAccelerateBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.filemanager.helper.toHumanReadableSize
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** Shows the memory in use; its button accelerates after a reward ad. */
class DeviceAccelerateFragment : Fragment() {

    /**
     * Shared with the host activity, so other fragments of that activity get the same instance.
     */
    internal val viewModel: DeviceAccelerateViewModel by activityViewModel()

    private lateinit var binding: FragmentDeviceAccelerateBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDeviceAccelerateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topBarLayout.addLeftBackImageButton().onThrottleClick { requireActivity().finish() }
        binding.topBarLayout.setTitle(R.string.text_accelerate)
        val memory = viewModel.memoryInfo()
        val used = memory.totalMem - memory.availMem
        // Integer arithmetic truncates, so 3 GB used of 8 GB shows 37%. A zero total shows 0%
        // instead of dividing by zero.
        binding.textPercentNum.text = if (memory.totalMem > 0) "${used * 100 / memory.totalMem}%" else "0%"
        binding.textDesc.text =
            "已用内存 ${used.toHumanReadableSize()} / 共 ${memory.totalMem.toHumanReadableSize()}"
        binding.btnAction.onThrottleClick { ShowRewardAdAction(this).invoke() }
    }
}
