/*
 * Shows the result screen after a clean or accelerate run. The factory stores the byte total and
 * the mode as fragment arguments, and onCreateView inflates the binding. onViewCreated then sets
 * up the top bar, the result text and the complete button, and starts an interstitial ad and a
 * feed ad in the ad container. Both the back button and the complete button finish the hosting
 * activity.
 */
package com.ralterix.android.esexplorer.ui.tools

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralterix.android.ad.core.AdLoaders
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.FragmentTrashCleanResultBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.filemanager.helper.toHumanReadableSize
import com.ralterix.android.utils.SpanUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import splitties.fragmentargs.arg
import splitties.fragmentargs.argOrDefault
import splitties.resources.color

class ProcessResultFragment : Fragment() {

    companion object {
        /**
         * Both values go through the splitties argument delegates, so they are kept in the
         * fragment's arguments bundle and survive recreation; type defaults to TypeClean.
         */
        fun createInstance(totalSize: Long, type: Int = TypeClean): ProcessResultFragment {
            return ProcessResultFragment().also {
                it.type = type
                it.totalSize = totalSize
            }
        }

        const val TypeClean = 0
        const val TypeAccelerate = 1
    }

    /**
     * Defaults to 0, which initView treats the same as a negative total: nothing was freed.
     */
    private var totalSize: Long by argOrDefault(0L)
    /**
     * Unlike totalSize, this has no default value, so it relies on createInstance having set it.
     */
    private var type: Int by arg()

    private lateinit var binding: FragmentTrashCleanResultBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The parent is not attached here because the fragment manager adds the returned root
        // itself.
        binding = FragmentTrashCleanResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        AdLoaders.startInterstitialAd(requireActivity())
        // The binding was assigned in onCreateView, so adContainer already exists at this point.
        AdLoaders.startFeedAd(requireActivity(), binding.adContainer)
    }

    private fun initView() {
        QMUIStatusBarHelper.setStatusBarLightMode(requireActivity())
        binding.topBarLayout.addLeftBackImageButton().onThrottleClick {
            requireActivity().finish()
        }
        binding.topBarLayout.setTitle(
            when (type) {
                TypeClean -> R.string.text_trash_clean
                else -> R.string.text_accelerate
            }
        )
        binding.btnComplete.onThrottleClick {
            requireActivity().finish()
        }
        // A zero or negative total shows a fixed message for each type instead of a size.
        if (totalSize <= 0) {
            binding.textResult.text =
                when (type) {
                    TypeClean -> "手机很干净，没有发现垃圾～扫描完成"
                    else -> "您的手机后台很干净～ 加速成功"
                }
        } else {
            // The formatted size comes first, at 24dp in primary blue, followed by a plain suffix
            // that is the same for both types; SpannedString turns the builder into a fixed
            // spanned copy.
            binding.textResult.text = SpannedString(SpannableStringBuilder().apply {
                append(
                    SpanUtils.makeSpan(
                        totalSize.toHumanReadableSize(),
                        AbsoluteSizeSpan(24, true),
                        ForegroundColorSpan(color(R.color.primaryBlue))
                    )
                )
                append(" 已成功清理")
            })
        }
    }
}
