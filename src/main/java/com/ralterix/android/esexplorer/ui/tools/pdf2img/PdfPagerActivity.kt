/*
 * Lists the PDF documents FileRepository finds in one RecyclerView. The list is loaded once in
 * onCreate on the IO dispatcher and filtered by file name. Each row shows the name, size and
 * modification time. Tapping a row starts FileConvertActivity as type 0 with that single path. The
 * list is not reloaded while the activity lives.
 */
package com.ralterix.android.esexplorer.ui.tools.pdf2img

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.ActivityPdfPagerBinding
import com.ralterix.android.esexplorer.databinding.ItemPdfFileBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.esexplorer.extensions.show
import com.ralterix.android.esexplorer.ui.BaseActivity
import com.ralterix.android.esexplorer.ui.tools.convert.FileConvertActivity
import com.ralterix.android.filemanager.helper.toHumanReadableSize
import com.ralterix.android.filemanager.model.FileItem
import com.ralterix.android.filemanager.repository.FileRepository
import com.ralterix.android.utils.formatDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The PDFs on the storage, newest first; choosing one opens its PDF to image screen. */
class PdfPagerActivity : BaseActivity() {

    private val binding by lazy { ActivityPdfPagerBinding.inflate(layoutInflater) }
    /**
     * Empty until the query returns, so the first layout draws no rows.
     */
    private var pdfs: List<FileItem> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // There is no inner level here, so back just finishes.
        binding.topBarLayout.addLeftBackImageButton().onThrottleClick { finish() }
        binding.topBarLayout.setTitle(R.string.text_pdf_to_image)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        lifecycleScope.launch {
            pdfs = withContext(Dispatchers.IO) {
                // A new FileRepository is made for this single query.
                FileRepository(applicationContext).queryFiles(
                    FileRepository.Category.DOCUMENT,
                    FileRepository.SortOrder(FileRepository.OrderBy.DATE_MODIFIED, FileRepository.OrderType.DESC)
                ).filter { it.displayName.endsWith(".pdf", ignoreCase = true) }
            }
            adapter.notifyDataSetChanged()
            // Set only after loading, so the empty view's state reflects the finished query.
            binding.emptyView.show(pdfs.isEmpty())
        }
    }

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // One row type and one row per PDF.
        override fun getItemCount() = pdfs.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                ItemPdfFileBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            ) {}

        // The holder's views are bound again on every call.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val pdf = pdfs[position]
            val item = ItemPdfFileBinding.bind(holder.itemView)
            item.textName.text = pdf.displayName
            // dateModified is in seconds.
            item.textDesc.text = "${pdf.size.toHumanReadableSize()}  ${(pdf.dateModified * 1000).formatDateTime()}"
            // Set on every bind with this row's pdf, so a reused row opens the PDF it now shows.
            holder.itemView.onThrottleClick {
                FileConvertActivity.launch(this@PdfPagerActivity, 0, listOf(pdf.data))
            }
        }
    }
}
