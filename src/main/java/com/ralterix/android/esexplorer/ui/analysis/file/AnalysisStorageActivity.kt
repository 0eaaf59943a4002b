/*
 * Shows the files of the category chosen by the analysisIndex extra, with a subtitle giving count,
 * total size and, when known, share of the disk. Files are queried on the IO dispatcher and then
 * submitted to a FileSummaryAdapter. No click handler is passed to that adapter, so tapping a row
 * does nothing here.
 */
package com.ralterix.android.esexplorer.ui.analysis.file

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.ActivityFileListBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.esexplorer.extensions.show
import com.ralterix.android.esexplorer.ui.BaseActivity
import com.ralterix.android.filemanager.helper.toHumanReadableSize
import com.ralterix.android.filemanager.repository.FileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The files of one analysis part, largest first. */
class AnalysisStorageActivity : BaseActivity() {

    private val binding by lazy { ActivityFileListBinding.inflate(layoutInflater) }
    private val adapter = FileSummaryAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val analysisIndex = intent.getIntExtra("analysisIndex", 0)
        // If ofAnalysisIndex returns null, no query runs, so the list is empty and the empty view
        // shows.
        val category = FileRepository.Category.ofAnalysisIndex(analysisIndex)
        binding.topBarLayout.addLeftBackImageButton().onThrottleClick { finish() }
        // Index 1 gets a fixed title instead of the category's; other indexes fall back to an
        // empty title when the category is null.
        if (analysisIndex == 1) binding.topBarLayout.setTitle(R.string.text_phone_storage_analysis)
        else binding.topBarLayout.setTitle(category?.title ?: "")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        lifecycleScope.launch {
            val files = withContext(Dispatchers.IO) {
                category?.let { FileRepository(applicationContext).queryFiles(it) }.orEmpty()
            }
            adapter.submitList(files)
            binding.emptyView.show(files.isEmpty())
            // The percentage uses integer division: 3 GB on a 64 GB disk gives 300 / 64 = 4
            // percent.
            val size = files.sumOf { it.size }
            val diskSize = FileItemSingleton.getInstance().diskSize
            // The share of the disk is known once the analysis tab has read the disk's size.
            binding.topBarLayout.setSubTitle(
                "共${files.size}项，${size.toHumanReadableSize()}" +
                    if (diskSize > 0) "，占存储${size * 100 / diskSize}%" else ""
            )
        }
    }
}
