/*
 * Produces two shared lists for the storage analysis screen from one reload counter: storage parts
 * plus a used-space entry, and six category summaries. Each flow recomputes on the IO dispatcher
 * whenever reload bumps the counter. Each one replays its last result to new collectors and stops
 * its upstream five seconds after the last collector leaves.
 */
package com.ralterix.android.esexplorer.ui.analysis.file

import android.app.Application
import android.os.Environment
import android.os.StatFs
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralterix.android.filemanager.model.MediaDirectory
import com.ralterix.android.filemanager.repository.FileRepository
import com.ralterix.android.filemanager.repository.FileRepository.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn

@OptIn(ExperimentalCoroutinesApi::class)
class AnalysisStorageViewModel(
    application: Application,
    private val fileRepository: FileRepository
) : AndroidViewModel(application) {

    data class AnalysisStorage(val storages: List<AnalysisStorageAdapter.AnalysisStorageItem>)

    val _reloadTrigger = MutableStateFlow(0)

    /**
     * mapLatest cancels an unfinished computation when the counter changes, so only the newest
     * result is emitted.
     */
    val storageFlow: SharedFlow<AnalysisStorage> = _reloadTrigger.mapLatest {
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        val total = stat.totalBytes
        val parts = listOf(Category.IMAGE, Category.VIDEO, Category.AUDIO, Category.DOCUMENT, Category.APK)
            .map { fileRepository.summary(it) }
        /**
         * The extra entry is built from parts.size, which is 5, and from total minus available
         * bytes, which is all used space. For example, 128 GB total with 40 GB free gives 88 GB.
         */
        val used = MediaDirectory(parts.size, "其他", total - stat.availableBytes, -1, null)
        AnalysisStorage((parts + used).map { AnalysisStorageAdapter.AnalysisStorageItem(it, total) })
    }.flowOn(Dispatchers.IO).shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

    val categoryFlow: SharedFlow<AnalysisStorage> = _reloadTrigger.mapLatest {
        val total = StatFs(Environment.getExternalStorageDirectory().path).totalBytes
        // subList(1, 7) takes entries 1 to 6, skips the first, and needs at least seven entries.
        AnalysisStorage(Category.entries.subList(1, 7).map {
            AnalysisStorageAdapter.AnalysisStorageItem(fileRepository.summary(it), total)
        })
    }.flowOn(Dispatchers.IO).shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

    fun reload() {
        _reloadTrigger.value++
    }
}
