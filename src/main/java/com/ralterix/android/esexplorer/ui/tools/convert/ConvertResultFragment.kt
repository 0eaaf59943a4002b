/*
 * Shows the outcome screen after a convert, zip or unzip task and offers two follow-up actions. It
 * reads convertType from the FileConvertViewModel shared with the host activity, so that value
 * must be set before this fragment's view is created. The same integer sets the top bar title,
 * result text and button label once, then picks the destination when either button is tapped. A
 * value outside 0 to 3 leaves the layout's default text and makes both buttons do nothing.
 */
package com.ralterix.android.esexplorer.ui.tools.convert

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralterix.android.ad.core.AdLoaders
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.FragmentConvertResultBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.esexplorer.ui.explorer.categorys.single.SingleTypeFilesActivity
import com.ralterix.android.esexplorer.ui.main.MainActivity
import com.ralterix.android.esexplorer.ui.record.img2pdf.ImageToPdfRecordActivity
import com.ralterix.android.esexplorer.ui.record.pdf2img.PdfToImageRecordActivity
import com.ralterix.android.esexplorer.ui.record.zip.ZipRecordActivity
import com.ralterix.android.esexplorer.ui.tools.img2pdf.ImagePagerActivity
import com.ralterix.android.esexplorer.ui.tools.pdf2img.PdfPagerActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ConvertResultFragment : Fragment() {

    /**
     * activityViewModel scopes the instance to the host activity, so this fragment sees the same
     * convertType that earlier screens of that activity wrote.
     */
    private val viewModel:FileConvertViewModel by activityViewModel()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentConvertResultBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentConvertResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The feed ad is placed into adContainer, which only exists after inflation, so this call
        // must come after onCreateView.
        AdLoaders.startFeedAd(requireActivity(), binding.adContainer)
    }

    private fun initView(){
        QMUIStatusBarHelper.setStatusBarLightMode(requireActivity())
        AdLoaders.startInterstitialAd(requireActivity())
        // The back arrow finishes the whole host activity instead of popping a fragment back
        // stack.
        binding.topBarLayout.addLeftBackImageButton()
            .onThrottleClick { requireActivity().finish() }
        // 0: pdf to image, 1: image to pdf, 2: zip, 3: unzip
        when(viewModel.convertType){
            0 -> {
                binding.topBarLayout.setTitle(R.string.text_convert_result)
                binding.textResult.setText(R.string.text_result_convert)
                binding.btnConvert.text = "继续转换"
            }
            1 -> {
                binding.topBarLayout.setTitle(R.string.text_convert_result)
                binding.textResult.setText(R.string.text_result_convert)
                binding.btnConvert.text = "继续转换"
            }
            2 -> {
                binding.topBarLayout.setTitle(R.string.text_file_zip)
                binding.textResult.setText(R.string.text_result_zip)
                binding.btnConvert.text = "继续压缩"
            }
            3 ->{
                binding.topBarLayout.setTitle(R.string.text_file_unzip)
                binding.textResult.setText(R.string.text_result_unzip)
                binding.btnConvert.text = "继续解压"
            }
        }
        // The record screen matches the task type; types 2 and 3 both open ZipRecordActivity but
        // enter it through different launch helpers.
        binding.btnViewRecord.onThrottleClick {
            when(viewModel.convertType){
                0 -> {
                    startActivity(Intent(activity, PdfToImageRecordActivity::class.java))
                }
                1 -> {
                    startActivity(Intent(activity, ImageToPdfRecordActivity::class.java))
                }
                2 -> {
                    ZipRecordActivity.launchZip(requireContext())
                }
                3 ->{
                    ZipRecordActivity.launchUnzip(requireContext())
                }
            }
        }
        binding.btnConvert.onThrottleClick {
            when(viewModel.convertType){
                0 -> {
                    startActivity(Intent(activity, PdfPagerActivity::class.java))
                }
                1 -> {
                    startActivity(Intent(activity, ImagePagerActivity::class.java))
                }
                2 -> {
                    // REORDER_TO_FRONT brings an existing MainActivity instance forward instead of
                    // stacking a new one, and this activity is then finished so going back does
                    // not return to the result screen.
                    val intent = Intent(activity, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    }
                    startActivity(intent)
                    requireActivity().finish()
                }
                3 ->{
                    // This activity is finished before the file list opens, so pressing Back from
                    // that list skips this result screen.
                    requireActivity().finish()
                    // category type 2: archives
                    SingleTypeFilesActivity.launch(requireContext(),"压缩包",2)
                }
            }
        }
    }
}
