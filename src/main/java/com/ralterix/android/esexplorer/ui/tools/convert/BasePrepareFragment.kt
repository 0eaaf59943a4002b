/*
 * Shared base for conversion setup screens. It lets the user pick an output folder through
 * StorageExplorerActivity. After a reward ad grants its reward, it moves the activity-scoped
 * FileConvertViewModel into Converting, with an output target chosen by convertType. Subclasses
 * supply the typed file name and decide what to do with a picked folder.
 */
package com.ralterix.android.esexplorer.ui.tools.convert

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.ralterix.android.ad.core.AdLoaders
import com.ralterix.android.esexplorer.ui.explorer.StorageExplorerActivity
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.io.File

abstract class BasePrepareFragment : Fragment() {

    protected val viewModel: FileConvertViewModel by activityViewModel()
    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires.
     */
    private val selectDirForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            // A missing or blank folder extra is ignored and onPathSelected is not called.
            val filePath = result.data?.getStringExtra("SelectedFolder")
            if (!filePath.isNullOrBlank()) onPathSelected(filePath)
        }

    protected fun choosePath() {
        selectDirForResult.launch(
            StorageExplorerActivity.createIntent(
                requireContext(),
                type = StorageExplorerActivity.TYPE_SELECT_FOLDER,
                path = viewModel.outputPath,
                false,
            )
        )
    }

    protected fun convert() {
        val activity = requireActivity()
        val complete = {
            when (viewModel.convertType) {
                //pdf to image
                0 -> {
                    // For type 0 the output target is the output folder itself.
                    viewModel.updateConvertState(
                        FileConvertViewModel.ConvertState.Converting(outFile = viewModel.outputPath)
                    )
                }
                //image to pdf
                1,
                2,
                    -> {
                    // A null or empty name falls back to defaultPdfName.
                    val name = inputFileName?.ifEmpty { null } ?: viewModel.defaultPdfName
                    val outFile = File(viewModel.outputPath, name)
                    viewModel.updateConvertState(
                        FileConvertViewModel.ConvertState.Converting(outFile = outFile.absolutePath)
                    )
                }
                // Keeps the text before the first dot, so "scan.v2.pdf" becomes "scan" under
                // outputPath.
                3 -> {
                    val name = (inputFileName?.ifEmpty { null } ?: viewModel.defaultPdfName).let {
                        it.split(".").firstOrNull() ?: it
                    }
                    val outFile = viewModel.outputPath + File.separator + name
                    viewModel.updateConvertState(
                        FileConvertViewModel.ConvertState.Converting(outFile = outFile)
                    )
                }
                else -> Unit
            }
        }
        // The state changes only inside the reward callback, so nothing is set here unless the ad
        // loader invokes onReward.
        AdLoaders.startRewardAd(activity = activity, onReward = complete)
    }

    abstract val inputFileName: String?
    abstract fun onPathSelected(dir: String)

}
