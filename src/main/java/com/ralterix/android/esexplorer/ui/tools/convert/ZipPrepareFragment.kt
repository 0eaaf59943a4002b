/*
 * Fills the zip or unzip prepare screen for BasePrepareFragment, which supplies the shared view
 * model, choosePath and convert. Both bindings expose the same views, so one initView wires either
 * of them. initView stores the name and path views that inputFileName and onPathSelected use
 * afterwards.
 */
package com.ralterix.android.esexplorer.ui.tools.convert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.ralterix.android.ad.core.AdLoaders
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.FragmentUnzipPrepareBinding
import com.ralterix.android.esexplorer.databinding.FragmentZipPrepareBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/** The name and output folder of a zip (fragment_zip_prepare) or an unzip (fragment_unzip_prepare). */
class ZipPrepareFragment : BasePrepareFragment() {
    /**
     * Set only by initView, which onCreateView calls; reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var textName: EditText
    private lateinit var textOutPath: TextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = if (viewModel.convertType == 2) {
        FragmentZipPrepareBinding.inflate(inflater, container, false).run {
            initView(topBarLayout, textName, textOutPath, btnChoosePath, btnConvert, adContainer)
            root
        }
    } else {
        FragmentUnzipPrepareBinding.inflate(inflater, container, false).run {
            initView(topBarLayout, textName, textOutPath, btnChoosePath, btnConvert, adContainer)
            root
        }
    }

    /**
     * Keeps the label and the view model's outputPath in step.
     */
    override fun onPathSelected(dir: String) {
        textOutPath.text = dir
        viewModel.outputPath = dir
    }

    /**
     * Null only when the EditText holds no text object.
     */
    override val inputFileName: String?
        get() = textName.text?.toString()

    private fun initView(
        topBarLayout: QMUITopBarLayout, name: EditText, outPath: TextView,
        btnChoosePath: View, btnConvert: View, adContainer: ViewGroup,
    ) {
        textName = name
        textOutPath = outPath
        topBarLayout.addLeftBackImageButton().onThrottleClick { requireActivity().finish() }
        topBarLayout.setTitle(if (viewModel.convertType == 2) R.string.text_file_zip else R.string.text_file_unzip)
        // For an unzip this is the archive's file name with its extension; for a zip it is a
        // timestamp name.
        name.setText(viewModel.defaultPdfName)
        // Read from the view model, so a folder chosen earlier is shown again when the view is
        // rebuilt.
        outPath.text = viewModel.outputPath
        btnChoosePath.onThrottleClick { choosePath() }
        btnConvert.onThrottleClick { convert() }
        AdLoaders.startFeedAd(requireActivity(), adContainer)
    }
}
