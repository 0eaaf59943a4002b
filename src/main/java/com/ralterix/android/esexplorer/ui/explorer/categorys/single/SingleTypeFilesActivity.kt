/*
 * Lists the files of one category on one screen: launch puts a title and a numeric type into the
 * intent, and onCreate maps that type through a fixed table to a FileRepository category. It then
 * queries that category off the main thread, sorted by modification date descending, and hands the
 * result to the list adapter. A type missing from the table, or a missing extra, ends in an empty
 * list and the empty view, not an error.
 */
package com.ralterix.android.esexplorer.ui.explorer.categorys.single

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralterix.android.esexplorer.databinding.ActivityFileListBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.esexplorer.extensions.show
import com.ralterix.android.esexplorer.ui.BaseActivity
import com.ralterix.android.esexplorer.ui.analysis.file.FileSummaryAdapter
import com.ralterix.android.esexplorer.ui.tools.convert.FileConvertActivity
import com.ralterix.android.filemanager.repository.FileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The files of one category type under the given title, newest first. Type 2: archives; choosing one opens unzip. */
class SingleTypeFilesActivity : BaseActivity() {

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_TYPE = "type"
        /**
         * Only key 2 is mapped, so any other type, including the -1 default read in onCreate,
         * looks up null.
         */
        private val categories = mapOf(2 to FileRepository.Category.ARCHIVE)

        fun launch(context: Context, title: String, type: Int) {
            context.startActivity(
                Intent(context, SingleTypeFilesActivity::class.java)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_TYPE, type)
            )
        }
    }

    private val binding by lazy { ActivityFileListBinding.inflate(layoutInflater) }
    /**
     * Built when the activity is constructed. Each tap launches FileConvertActivity with the fixed
     * mode 3 and a one-element list holding the tapped file's data.
     */
    private val adapter = FileSummaryAdapter { FileConvertActivity.launch(this, 3, listOf(it.data)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.topBarLayout.addLeftBackImageButton().onThrottleClick { finish() }
        binding.topBarLayout.setTitle(intent.getStringExtra(EXTRA_TITLE) ?: "")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        val category = categories[intent.getIntExtra(EXTRA_TYPE, -1)]
        lifecycleScope.launch {
            val files = withContext(Dispatchers.IO) {
                // On a null category the let is skipped and orEmpty turns the null into an empty
                // list, so submitList and the empty check always get a list.
                category?.let {
                    FileRepository(applicationContext).queryFiles(
                        it, FileRepository.SortOrder(FileRepository.OrderBy.DATE_MODIFIED, FileRepository.OrderType.DESC)
                    )
                }.orEmpty()
            }
            adapter.submitList(files)
            binding.emptyView.show(files.isEmpty())
        }
    }
}
