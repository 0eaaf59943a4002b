/*
 * Scans external storage once for four kinds of trash when the view model is made, and deletes
 * what it found on request. scanTrash puts each entry into the kind of the first rule it matches.
 * The init block sums each kind into trashSizes and then publishes ScanCompleted. markCleaning
 * deletes the same files and publishes the bytes it actually freed.
 */
package com.ralterix.android.esexplorer.ui.tools.clean

import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class TrashCleanViewModel : ViewModel() {

    sealed class CleanState {
        data object Scanning : CleanState()
        data class ScanCompleted(val trashSize: Long) : CleanState()
        data class Cleaning(val trashSize: Long) : CleanState()
        data class Cleaned(val removedSize: Long) : CleanState()
    }

    /**
     * Starts at Scanning because the scan begins in init.
     */
    private val _cleanState = MutableStateFlow<CleanState>(CleanState.Scanning)
    val cleanState: StateFlow<CleanState> = _cleanState

    /**
     * One total per kind, indexed as scanTrash fills them; all zeros until the scan ends.
     */
    var trashSizes: List<Long> = List(TRASH_KINDS) { 0L }
        private set

    private var trashFiles: List<File> = emptyList()

    init {
        viewModelScope.launch {
            val kinds = withContext(Dispatchers.IO) { scanTrash(Environment.getExternalStorageDirectory()) }
            trashFiles = kinds.flatten()
            // Set before the state below, so a collector that sees ScanCompleted already reads the
            // final sizes. Folders measure 0, so the empty-folder kind always totals 0.
            trashSizes = kinds.map { files -> files.sumOf { it.trashLength() } }
            _cleanState.value = CleanState.ScanCompleted(trashSizes.sum())
        }
    }

    /**
     * trashSize only labels the Cleaning state; the Cleaned size is measured again.
     */
    fun markCleaning(trashSize: Long) {
        _cleanState.value = CleanState.Cleaning(trashSize)
        viewModelScope.launch {
            val removed = withContext(Dispatchers.IO) {
                trashFiles.sumOf { file ->
                    val size = file.trashLength()
                    // A failed delete adds 0: with files of 100 and 200 bytes where the second
                    // fails, Cleaned reports 100.
                    if (file.delete()) size else 0L
                }
            }
            _cleanState.value = CleanState.Cleaned(removed)
        }
    }
}

internal const val TRASH_KINDS = 4

/**
 * Tested on the path relative to root with '/' separators, e.g.
 * Android/data/some.app/cache/img/a.bin; at least one character must follow cache/.
 */
private val appCachePath = Regex("^Android/data/[^/]+/cache/.+")
private val tempExtensions = setOf("tmp", "temp", "log")

private fun File.trashLength(): Long = if (isFile) length() else 0L

internal fun scanTrash(root: File): List<List<File>> {
    // Index 0 app cache files, 1 tmp, temp or log files, 2 apk files, 3 empty folders.
    val kinds = List(TRASH_KINDS) { mutableListOf<File>() }
    // The root itself is skipped so it can never be listed as a folder.
    root.walkTopDown().filter { it != root }.forEach { file ->
        val extension = file.extension.lowercase()
        // The first match wins: a .log file inside an app cache goes to kind 0, and a folder is
        // never tested against the file rules.
        when {
            // Only empty folders at least two levels below root; list() returning null for an
            // unreadable folder keeps it out.
            file.isDirectory -> if (file.parentFile != root && file.list()?.isEmpty() == true) kinds[3] += file
            appCachePath.matches(file.relativeTo(root).invariantSeparatorsPath) -> kinds[0] += file
            extension in tempExtensions -> kinds[1] += file
            extension == "apk" -> kinds[2] += file
        }
    }
    return kinds
}
