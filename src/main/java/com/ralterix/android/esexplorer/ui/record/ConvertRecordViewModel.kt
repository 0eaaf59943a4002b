/*
 * Holds the conversion records of one convertType: on creation it launches a repository sync with
 * the file system, and recordStateFlow streams that type's records, starting empty. The UI puts a
 * record in selectedRecord before delete or rename; both do nothing when it is null, and
 * repository work runs in viewModelScope.
 */
package com.ralterix.android.esexplorer.ui.record

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralterix.android.filemanager.helper.child
import com.ralterix.android.repository.db.model.ConvertRecord
import com.ralterix.android.repository.repo.convert.ConvertRecordRepository
import java.io.File
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ConvertRecordViewModel(val convertType: Int) :
    ViewModel(), KoinComponent {

    /**
     * Neither deleteSelectRecord nor renameSelectedSource clears it after use.
     */
    var selectedRecord: ConvertRecord? = null

    private val convertRecordRepository: ConvertRecordRepository by inject()

    init {
        viewModelScope.launch {
            convertRecordRepository.syncWithFileSystem(convertType)
        }
    }

    val recordStateFlow: StateFlow<List<ConvertRecord>> = convertRecordRepository.convertRecords(convertType).stateIn(
        viewModelScope, started = SharingStarted.WhileSubscribed(5000),
        initialValue = emptyList()
    )

    fun deleteSelectRecord() {
        selectedRecord?.let {
            viewModelScope.launch {
                convertRecordRepository.deleteConvertRecord(it.record.id)
            }
        }
    }

    /**
     * 重命名后更新所选记录中的文件路径
     */
    fun renameSelectedSource(newName: String) {
        selectedRecord?.let { record ->
            record.destSourceList?.firstOrNull()?.let {
                /**
                 * Only the first destination source is used; nothing happens when the list is null
                 * or empty.
                 */
                val oldPath = it.path
                val oldFile = File(oldPath)
                /**
                 * The new path keeps the old parent folder; a path without a parent updates
                 * nothing.
                 */
                val newFile = oldFile.parentFile?.child(newName)
                newFile?.let { newSource ->
                    viewModelScope.launch {
                        convertRecordRepository.updateWhenRename(
                            oldFile.absolutePath,
                            newSource.absolutePath
                        )
                    }
                }
            }
        }
    }


}
