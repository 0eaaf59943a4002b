/*
 * Holds the settings of one conversion, set by the activity and the prepare fragments, and runs
 * it. updateConvertState is the entry point for state changes. Passing it Converting also launches
 * the work. The work runs FileConverter on the IO dispatcher and records the result through
 * ConvertRecordRepository. It ends in Success with absolute output paths, or in Failed with the
 * exception's message.
 */
package com.ralterix.android.esexplorer.ui.tools.convert

import android.app.Application
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralterix.android.repository.repo.convert.ConvertRecordRepository
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** One conversion: convertType 0 pdf to image, 1 image to pdf, 2 zip, 3 unzip, of [sourceFiles] into [outputPath]. */
class FileConvertViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    sealed class ConvertState {
        data object Prepare : ConvertState()
        data class Converting(val outFile: String) : ConvertState()
        data class Success(val outFiles: List<String>) : ConvertState()
        data class Failed(val message: String) : ConvertState()
    }

    /**
     * Resolved through Koin on first use.
     */
    private val convertRecordRepository: ConvertRecordRepository by inject()

    var convertType = 0
    var sourceFiles: List<String> = emptyList()
    /**
     * Defaults to a fixed subfolder of the public Downloads directory; ZipPrepareFragment
     * overwrites it when a folder is picked.
     */
    var outputPath: String = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "文件转换"
    ).absolutePath

    /**
     * Computed on first read and then fixed, so convertType and sourceFiles must already be set.
     * Types 0 and 3 take the first source's file name with its extension; other types take a
     * yyyyMMdd_HHmmss stamp of that moment.
     */
    val defaultPdfName: String by lazy {
        when (convertType) {
            0, 3 -> File(sourceFiles.first()).name
            else -> SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        }
    }

    private val _convertState = MutableStateFlow<ConvertState>(ConvertState.Prepare)
    val convertState: StateFlow<ConvertState> = _convertState.asStateFlow()

    /**
     * Any state other than Converting only replaces the value.
     */
    fun updateConvertState(state: ConvertState) {
        _convertState.value = state
        if (state is ConvertState.Converting) convert(state.outFile)
    }

    private fun convert(outFile: String) {
        viewModelScope.launch {
            // The try covers the whole body, so a repository failure after a successful conversion
            // also ends in Failed.
            _convertState.value = try {
                val outFiles = withContext(Dispatchers.IO) {
                    FileConverter.convert(getApplication(), convertType, sourceFiles, File(outFile))
                }
                val paths = outFiles.map { it.absolutePath }
                convertRecordRepository.addConvertRecord(convertType, sourceFiles, paths)
                ConvertState.Success(paths)
            } catch (e: Exception) {
                // An exception with a null message shows its toString instead.
                ConvertState.Failed(e.message ?: e.toString())
            }
        }
    }
}
