/*
 * Setup screen for PDF and image conversion. It fills its fields from FileConvertViewModel and
 * keeps a picked folder in both the path field and the view model. It gives the base class the PDF
 * name typed in its text field, and Back closes the activity.
 */
package com.ralterix.android.esexplorer.ui.tools.convert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralterix.android.ad.core.AdLoaders
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.FragmentConvertPrepareBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick

class ConvertPrepareFragment : BasePrepareFragment() {
    private lateinit var binding: FragmentConvertPrepareBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentConvertPrepareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        AdLoaders.startFeedAd(requireActivity(), binding.adContainer)
    }

    /**
     * Keeps the shown path and viewModel.outputPath in step, so the next conversion writes to the
     * picked folder.
     */
    override fun onPathSelected(dir: String) {
        binding.textOutPath.setText(dir)
        viewModel.outputPath = dir
    }

    /**
     * Read from the binding, so it is only valid after onCreateView has run.
     */
    override val inputFileName: String?
        get() = binding.textPdfName.text?.toString()

    private fun initView() {
        binding.topBarLayout.addLeftBackImageButton().onThrottleClick { requireActivity().finish() }
        // Type 0 gets the PDF-to-image title; every other type shows the image-to-PDF title.
        binding.topBarLayout.setTitle(
            if (viewModel.convertType == 0)
                R.string.text_pdf_to_image
            else
                R.string.text_image_to_pdf
        )
        // Only type 1 lets the user edit the name; other types keep the default name as shown.
        binding.textPdfName.isEnabled = viewModel.convertType == 1
        binding.textPdfName.setText(viewModel.defaultPdfName)
        binding.textOutPath.setText(viewModel.outputPath)
        binding.textOutPath.isSelected = true
        binding.btnChoosePath.onThrottleClick { choosePath() }
        binding.btnConvert.onThrottleClick { convert() }
    }


}
