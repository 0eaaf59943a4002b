/*
 * Shares the record list between the convert record screens. Each subclass supplies a convertType,
 * which is passed to Koin as the parameter of its ConvertRecordViewModel, and calls initRecords
 * from onCreate with its own views. initRecords collects the view model's record flow while the
 * screen is started and feeds both the adapter and the empty view. A chosen record is stored as
 * the view model's selection before the sheet opens, so delete and rename act on it.
 */
package com.ralterix.android.esexplorer.ui.record

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.dialog.SingleEditDialog
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.esexplorer.extensions.show
import com.ralterix.android.esexplorer.extensions.toast
import com.ralterix.android.esexplorer.ui.BaseActivity
import com.ralterix.android.filemanager.helper.child
import com.ralterix.android.repository.db.model.ConvertRecord
import java.io.File
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** A screen of the records of one convert type: choosing a record offers rename and delete. */
abstract class BaseRecordActivity : BaseActivity() {

    /**
     * Read when viewModel is first accessed, so overrides must return a value by then.
     * ZipRecordActivity reads it from the intent.
     */
    abstract val convertType: Int

    protected val viewModel: ConvertRecordViewModel by viewModel { parametersOf(convertType) }

    protected fun initRecords(topBar: QMUITopBarLayout, title: String, recyclerView: RecyclerView, emptyView: View) {
        topBar.addLeftBackImageButton().onThrottleClick { finish() }
        topBar.setTitle(title)
        val adapter = ConvertRecordAdapter(convertType) { chooseRecord(it) }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        lifecycleScope.launch {
            // Collection stops when the screen falls below STARTED and starts again when it
            // returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.recordStateFlow.collect {
                    adapter.submitList(it)
                    emptyView.show(it.isEmpty())
                }
            }
        }
    }

    private fun chooseRecord(record: ConvertRecord) {
        viewModel.selectedRecord = record
        QMUIBottomSheet.BottomListSheetBuilder(this)
            .addItem(getString(R.string.text_rename))
            .addItem(getString(R.string.text_delete))
            .setOnSheetItemClickListener { dialog, _, position, _ ->
                dialog.dismiss()
                // Position 0 is rename; the other item deletes the selected record.
                if (position == 0) showRenameDialog(record) else viewModel.deleteSelectRecord()
            }
            .build()
            .show()
    }

    private fun showRenameDialog(record: ConvertRecord) {
        // Renames only the first output file. A record with no outputs opens no dialog.
        val oldFile = record.destSourceList?.firstOrNull()?.let { File(it.path) } ?: return
        SingleEditDialog(this) { dialog, _, newName ->
            val newFile = oldFile.parentFile?.child(newName)
            // The rename is tried only if the target name is free. The record is updated only
            // after the file rename succeeds, so the stored name changes only when the disk change
            // went through.
            if (newFile != null && !newFile.exists() && oldFile.renameTo(newFile)) {
                viewModel.renameSelectedSource(newName)
                dialog.dismiss()
            } else {
                toast("重命名失败")
            }
        }.setTitle(getString(R.string.text_rename)).setContent(oldFile.name).show()
    }
}
