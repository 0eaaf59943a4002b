/*
 * Starts a conversion screen from an intent that carries the type and the source paths, and copies
 * both into the view model. After that, only the view model's state decides which fragment fills
 * fragment_container. Prepare shows the PDF or zip prepare fragment by type, Converting shows the
 * running fragment, and Success shows the result fragment. Failed becomes a toast and is turned
 * back into Prepare. The state is collected only while the activity is started.
 */
package com.ralterix.android.esexplorer.ui.tools.convert

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.extensions.toast
import com.ralterix.android.esexplorer.ui.BaseActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Holds one conversion: its prepare screen, the running screen while it converts, and the result screen once it has
 * succeeded.
 */
class FileConvertActivity : BaseActivity() {

    companion object {
        /**
         * Intent keys shared by launch and onCreate.
         */
        private const val EXTRA_CONVERT_TYPE = "convertType"
        private const val EXTRA_SOURCE_FILES = "sourceFiles"

        /**
         * The paths travel as a String array and are read back with getStringArrayExtra.
         */
        fun launch(context: Context, convertType: Int, sourceFiles: List<String>) {
            context.startActivity(
                Intent(context, FileConvertActivity::class.java)
                    .putExtra(EXTRA_CONVERT_TYPE, convertType)
                    .putExtra(EXTRA_SOURCE_FILES, sourceFiles.toTypedArray())
            )
        }
    }

    private val viewModel: FileConvertViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // A missing type reads as 0. It is reassigned on every onCreate, including after
        // recreation, from the same intent.
        viewModel.convertType = intent.getIntExtra(EXTRA_CONVERT_TYPE, 0)
        // A missing array becomes an empty list.
        viewModel.sourceFiles = intent.getStringArrayExtra(EXTRA_SOURCE_FILES).orEmpty().toList()
        lifecycleScope.launch {
            // Stops below STARTED; on restart the StateFlow hands over its current state again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.convertState.collect { state ->
                    when (state) {
                        // Types 0 and 1 use ConvertPrepareFragment, types 2 and 3 use
                        // ZipPrepareFragment.
                        FileConvertViewModel.ConvertState.Prepare -> show(
                            if (viewModel.convertType < 2) ConvertPrepareFragment() else ZipPrepareFragment()
                        )
                        is FileConvertViewModel.ConvertState.Converting -> show(ConvertingFragment())
                        is FileConvertViewModel.ConvertState.Success -> show(ConvertResultFragment())
                        is FileConvertViewModel.ConvertState.Failed -> {
                            toast("失败：${state.message}")
                            // Resetting to Prepare right after the toast means a restart collects
                            // Prepare, not Failed, so the toast is not repeated. The Prepare
                            // branch then shows the prepare fragment again.
                            viewModel.updateConvertState(FileConvertViewModel.ConvertState.Prepare)
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the current fragment when its class matches, so a restored fragment or a repeated
     * state is not rebuilt.
     */
    private fun show(fragment: Fragment) {
        val shown = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (shown?.javaClass == fragment.javaClass) return
        // commitNow applies at once, so findFragmentById on the next emission already sees this
        // fragment.
        supportFragmentManager.commitNow { replace(R.id.fragment_container, fragment) }
    }
}
