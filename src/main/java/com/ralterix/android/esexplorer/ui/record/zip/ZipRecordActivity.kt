/*
 * Serves both the zip and the unzip record lists from one screen. launchZip and launchUnzip put a
 * type in the intent, and convertType reads it back, defaulting to zip. The type picks the title,
 * the label of the right button and where that button leads: the storage explorer for zip, the
 * archive list for unzip.
 */
package com.ralterix.android.esexplorer.ui.record.zip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.ActivityZipRecordBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.esexplorer.ui.explorer.StorageExplorerActivity
import com.ralterix.android.esexplorer.ui.explorer.categorys.single.SingleTypeFilesActivity
import com.ralterix.android.esexplorer.ui.record.BaseRecordActivity

/** The zip records (convert type 2) or the unzip records (3). */
class ZipRecordActivity : BaseRecordActivity() {

    private val binding: ActivityZipRecordBinding by lazy {
        ActivityZipRecordBinding.inflate(layoutInflater)
    }

    /**
     * A getter, so each read goes back to the intent. Any value other than TYPE_ZIP takes the
     * unzip branches, because those checks test only for TYPE_ZIP.
     */
    override val convertType: Int
        get() = intent.getIntExtra(KEY_CONVERT_TYPE, TYPE_ZIP)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val title = if (convertType == TYPE_ZIP) R.string.text_zip_record else R.string.text_unzip_record
        initRecords(binding.topBarLayout, getString(title), binding.recyclerView, binding.emptyView)
        val go = if (convertType == TYPE_ZIP) R.string.text_go_zip else R.string.text_go_unzip
        binding.topBarLayout.addRightTextButton(go, R.id.btn_confirm).onThrottleClick {
            if (convertType == TYPE_ZIP) startActivity(StorageExplorerActivity.createIntent(this, 4, null, true))
            else SingleTypeFilesActivity.launch(this, "压缩包", 2)
        }
    }

    companion object {
        private const val KEY_CONVERT_TYPE = "convertType"
        /**
         * Both values are 2 or more, so ConvertRecordAdapter gives them the zip row layout.
         */
        private const val TYPE_ZIP = 2
        private const val TYPE_UNZIP = 3

        fun launchZip(context: Context) = launch(context, TYPE_ZIP)

        fun launchUnzip(context: Context) = launch(context, TYPE_UNZIP)

        private fun launch(context: Context, convertType: Int) {
            context.startActivity(
                Intent(context, ZipRecordActivity::class.java).putExtra(KEY_CONVERT_TYPE, convertType)
            )
        }
    }
}
