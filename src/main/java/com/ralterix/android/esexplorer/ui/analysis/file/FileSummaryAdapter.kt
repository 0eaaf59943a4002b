/*
 * Lists FileItem rows with name, readable size and modified date, diffed by id so ListAdapter only
 * rebinds rows whose contents changed. A tap on a row passes its item to onClick, which does
 * nothing by default.
 */
package com.ralterix.android.esexplorer.ui.analysis.file

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.esexplorer.databinding.ItemFileSummaryBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.filemanager.helper.toHumanReadableSize
import com.ralterix.android.filemanager.model.FileItem
import com.ralterix.android.utils.formatDateTime

/** Rows of files, each with its name, size and modified date. */
class FileSummaryAdapter(private val onClick: (FileItem) -> Unit = {}) : ListAdapter<FileItem, FileSummaryAdapter.ViewHolder>(Diff) {

    class ViewHolder(val binding: ItemFileSummaryBinding) : RecyclerView.ViewHolder(binding.root)

    private object Diff : DiffUtil.ItemCallback<FileItem>() {
        /**
         * Same id means the same file; full equality then decides whether the row needs rebinding.
         */
        override fun areItemsTheSame(oldItem: FileItem, newItem: FileItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: FileItem, newItem: FileItem) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemFileSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.textName.text = item.displayName
        holder.binding.textSize.text = item.size.toHumanReadableSize()
        // dateModified is in seconds.
        holder.binding.textDate.text = (item.dateModified * 1000).formatDateTime()
        // The listener captures this bind's item, so after a rebind a tap reports the row's new
        // item. Repeat taps within 500 ms are dropped.
        holder.itemView.onThrottleClick { onClick(item) }
    }
}
