/*
 * Draws one of two kinds of rows, chosen once by isStorage: storage rows with a colour bar, name
 * and size, or category tiles with name, item count and size. Items are diffed by the directory
 * id. Each bind sets the caller's onClick on the row through a throttled listener. Category rows
 * first get a fixed id, so onClick can tell tiles apart by the view's id.
 */
package com.ralterix.android.esexplorer.ui.analysis.file

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.ItemAnalysisCategoryBinding
import com.ralterix.android.esexplorer.databinding.ItemAnalysisStorageBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.filemanager.helper.toHumanReadableSize
import com.ralterix.android.filemanager.model.MediaDirectory

/**
 * The storage parts (isStorage: a colour, a name and a size) or the category tiles (name, count
 * and size, with the ids analysis_type1..6 that the click reads).
 */
class AnalysisStorageAdapter(
    private val isStorage: Boolean,
    private val onClick: (View) -> Unit
) : ListAdapter<AnalysisStorageAdapter.AnalysisStorageItem, RecyclerView.ViewHolder>(Diff) {

    /**
     * Pairs a MediaDirectory with the disk's total bytes. total is part of data-class equality, so
     * a changed total counts as changed contents.
     */
    data class AnalysisStorageItem(val data: MediaDirectory, val total: Long)

    private object Diff : DiffUtil.ItemCallback<AnalysisStorageItem>() {
        override fun areItemsTheSame(oldItem: AnalysisStorageItem, newItem: AnalysisStorageItem) =
            oldItem.data.id == newItem.data.id

        override fun areContentsTheSame(oldItem: AnalysisStorageItem, newItem: AnalysisStorageItem) =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val root = if (isStorage) ItemAnalysisStorageBinding.inflate(inflater, parent, false).root
        else ItemAnalysisCategoryBinding.inflate(inflater, parent, false).root
        return object : RecyclerView.ViewHolder(root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val view = holder.itemView
        if (isStorage) {
            val binding = ItemAnalysisStorageBinding.bind(view)
            // Colours repeat every six rows. With the five category parts plus the extra entry
            // that AnalysisStorageViewModel appends, the sixth row gets contentColor.
            binding.view.setBackgroundColor(ContextCompat.getColor(view.context, storageColors[position % storageColors.size]))
            binding.textName.text = item.data.displayName
            binding.textSize.text = item.data.size.toHumanReadableSize()
        } else {
            // Ids also wrap after six, so a seventh tile would share analysis_type1 with the
            // first; categoryFlow supplies exactly six tiles.
            view.id = categoryIds[position % categoryIds.size]
            val binding = ItemAnalysisCategoryBinding.bind(view)
            binding.textName.text = item.data.displayName
            binding.textCount.text = "${item.data.count}项"
            binding.textSize.text = item.data.size.toHumanReadableSize()
        }
        // onClick receives the row view itself, so for category rows it can read the id set above.
        view.onThrottleClick(onClick)
    }

    companion object {
        val storageColors = listOf(
            R.color.analysisColor1, R.color.analysisColor2, R.color.analysisColor3,
            R.color.analysisColor4, R.color.analysisColor5, R.color.contentColor
        )
        private val categoryIds = listOf(
            R.id.analysis_type1, R.id.analysis_type2, R.id.analysis_type3,
            R.id.analysis_type4, R.id.analysis_type5, R.id.analysis_type6
        )
    }
}
