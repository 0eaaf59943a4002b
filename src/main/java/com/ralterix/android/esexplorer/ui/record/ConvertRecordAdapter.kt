/*
 * Shows convert records in a ListAdapter whose row layout depends on the convertType fixed at
 * construction: types from 2 up use the zip row, and lower types use the pdf row. Both layouts are
 * narrowed into one RecordViewHolder, so binding works the same for either. The summary text
 * differs by type, and tapping a row hands the record to onChoose.
 */
package com.ralterix.android.esexplorer.ui.record

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.esexplorer.databinding.ItemRecordPdfToImageBinding
import com.ralterix.android.esexplorer.databinding.ItemZipFileBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.filemanager.helper.toHumanReadableSize
import com.ralterix.android.repository.db.model.ConvertRecord
import com.ralterix.android.utils.formatDateTime
import java.io.File

/**
 * The records of one convert type: the name of the first output, the time, and the number of images (pdf types) or the
 * output's size (zip types).
 */
class ConvertRecordAdapter(private val convertType: Int, private val onChoose: (ConvertRecord) -> Unit) :
    ListAdapter<ConvertRecord, ConvertRecordAdapter.RecordViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every row in one adapter shares a layout, so viewType is ignored.
        return if (convertType >= 2) {
            ItemZipFileBinding.inflate(inflater, parent, false)
                .run { RecordViewHolder(root, textFileName, textDate, textFileSize) }
        } else {
            ItemRecordPdfToImageBinding.inflate(inflater, parent, false)
                .run { RecordViewHolder(root, textFileName, textDate, textFileNum) }
        }
    }

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        val data = getItem(position)
        val output = data.destSourceList?.firstOrNull()?.let { File(it.path) }
        holder.textFileName.text = output?.name
        holder.textDate.text = data.record.time.formatDateTime()
        // Type 0 counts the output files and type 1 counts the sources, so three source images
        // show a count of 3. Zip types sum the lengths of every regular file under the first
        // output, so a folder counts its whole tree. Without an output the text is null.
        holder.textSummary.text = when (convertType) {
            0 -> "共${data.destSourceList.orEmpty().size}张图片"
            1 -> "共${data.sourceList.orEmpty().size}张图片"
            else -> output?.walk()?.sumOf { if (it.isFile) it.length() else 0L }?.toHumanReadableSize()
        }
        holder.itemView.onThrottleClick { onChoose(data) }
    }

    class RecordViewHolder(
        view: View,
        val textFileName: TextView,
        val textDate: TextView,
        val textSummary: TextView,
    ) : RecyclerView.ViewHolder(view)

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ConvertRecord>() {
            override fun areItemsTheSame(oldItem: ConvertRecord, newItem: ConvertRecord): Boolean {
                // Records are matched by database id, so a rename updates the row in place.
                return oldItem.record.id == newItem.record.id
            }

            override fun areContentsTheSame(oldItem: ConvertRecord, newItem: ConvertRecord): Boolean {
                return oldItem == newItem
            }
        }
    }
}
