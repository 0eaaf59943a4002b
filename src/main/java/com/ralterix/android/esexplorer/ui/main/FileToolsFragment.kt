/*
 * Shows a tools screen whose buttons open zip, unzip, PDF and image conversion, acceleration and
 * trash-cleaning screens, plus a search entry handed to the host activity. onAttach stores the
 * host as a SearchPage before any view exists, and onCreateView inflates the binding that initView
 * and lazyLoad later read. lazyLoad overrides the base class hook and loads a feed ad into the
 * binding's ad container, so it depends on the binding being inflated first.
 */
package com.ralterix.android.esexplorer.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralterix.android.ad.core.AdLoaders
import com.ralterix.android.ad.core.config.ChannelInfoProvider
import com.ralterix.android.esexplorer.databinding.FragmentFileToolsBinding
import com.ralterix.android.esexplorer.extensions.hide
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.esexplorer.extensions.requestExternalStorageManager
import com.ralterix.android.esexplorer.ui.BaseLazyFragment
import com.ralterix.android.esexplorer.ui.record.zip.ZipRecordActivity
import com.ralterix.android.esexplorer.ui.search.SearchPage
import com.ralterix.android.esexplorer.ui.tools.accelerate.DeviceAccelerateActivity
import com.ralterix.android.esexplorer.ui.tools.clean.TrashCleanActivity
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FileToolsFragment : BaseLazyFragment(), KoinComponent {

    private lateinit var binding: FragmentFileToolsBinding
    private lateinit var searchPage: SearchPage
    private val channelInfoProvider: ChannelInfoProvider by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is the only source of searchPage, and attaching to any other activity
        // throws at once, so the search click can never reach an uninitialized lateinit.
        if (context is SearchPage) {
            searchPage = context
        } else {
            throw IllegalStateException("activity must implement SearchPage")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentFileToolsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun lazyLoad() {
        // requireActivity throws if the fragment is detached when this runs.
        AdLoaders.startFeedAd(requireActivity(), binding.adContainer)
    }

    private fun initView() {
        // Keep the content clear of the status bar
        val root = binding.root
        // Only the top padding is replaced: with a 24 px status bar the top becomes 24 px,
        // overwriting any top padding set in the layout.
        root.setPadding(root.paddingLeft, QMUIDisplayHelper.getStatusBarHeight(requireContext()), root.paddingRight, root.paddingBottom)

        // Trash cleaning and acceleration are hidden on channel "003"
        val isQTZZ = channelInfoProvider.getChannel() == "003"
        binding.actionCleanTrash.hide(isQTZZ)
        binding.actionAccelerate.hide(isQTZZ)

        binding.btnSearch.onThrottleClick {
            searchPage.showSearchFragment()
        }
        binding.actionZip.onThrottleClick {
            ZipRecordActivity.launchZip(requireContext())
        }
        binding.actionUnzip.onThrottleClick {
            ZipRecordActivity.launchUnzip(requireContext())
        }
        binding.actionPdf2image.onThrottleClick {
            // Both PDF actions pass this fragment and the action to run to
            // requestExternalStorageManager instead of starting a screen directly.
            requestExternalStorageManager(this, pdf2ImageAction())
        }
        binding.actionImage2pdf.onThrottleClick {
            requestExternalStorageManager(this, image2PdfAction())
        }
        binding.actionAccelerate.onThrottleClick {
            startActivity(Intent(activity, DeviceAccelerateActivity::class.java))
        }
        binding.actionCleanTrash.onThrottleClick {
            startActivity(Intent(activity, TrashCleanActivity::class.java))
        }
    }
}
