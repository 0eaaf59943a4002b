/*
 * Checks the scan rules directly through scanTrash and TrashCleanViewModel on the external storage
 * root. The first test plants one item of each kind next to files that must be kept and expects
 * four groups in a fixed order. The second test checks that cleaning removes only what the scan
 * listed. Files or folder contents that appear after the scan must be left alone.
 */
package com.ralterix.android.esexplorer.ui.tools.clean

import android.os.Environment
import com.ralterix.android.esexplorer.ui.tools.idleUntil
import com.ralterix.android.esexplorer.ui.tools.junk
import com.ralterix.android.esexplorer.ui.tools.clean.TrashCleanViewModel.CleanState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TrashScanRulesTest {

    @Test
    fun scanSortsTrashByKindAndLeavesOtherFiles() {
        val root = Environment.getExternalStorageDirectory()
        val cache = junk(root, "Android/data/com.other.app/cache/img/a.bin", 100)
        val log = junk(root, "Download/run.LOG", 200)
        val tmp = junk(root, "x.tmp", 300)
        val apk = junk(root, "Download/old.apk", 400)
        val empty = File(root, "Download/empty").apply { mkdirs() }
        val kept = listOf(
            junk(root, "Android/data/com.other.app/files/save.bin"),
            junk(root, "DCIM/photo.jpg"),
            junk(root, "Documents/apk.txt"),
            File(root, "Music").apply { mkdirs() }, // a top-level folder stays, even empty
        )

        val kinds = scanTrash(root)

        // Groups come back in the order cache, log and tmp, apk, empty folder. Each group is
        // sorted before comparing, since order within a group is not fixed. The uppercase LOG
        // suffix still counts as a log, so that match ignores case.
        assertEquals(listOf(listOf(cache), listOf(log, tmp).sorted(), listOf(apk), listOf(empty)), kinds.map { it.sorted() })
        kept.forEach { file -> assertTrue(kinds.none { file in it }) }
    }

    @Test
    fun cleaningDeletesOnlyWhatTheScanFound() {
        val root = Environment.getExternalStorageDirectory()
        val apk = junk(root, "Download/old.apk", 4096)
        val folder = File(root, "Download/empty").apply { mkdirs() }
        val viewModel = TrashCleanViewModel()
        idleUntil { viewModel.cleanState.value is CleanState.ScanCompleted }
        assertEquals(CleanState.ScanCompleted(4096), viewModel.cleanState.value)
        // trashSizes holds one total per group in the same order. The 4096-byte apk lands in the
        // third slot, and the empty folder counts zero.
        assertEquals(listOf(0L, 0L, 4096L, 0L), viewModel.trashSizes)

        val later = junk(root, "Download/later.apk")      // came after the scan
        val kept = junk(root, "Download/empty/new.txt")  // the folder is no longer empty
        // Both files appear after the scan. The new apk must stay, and the file inside the empty
        // folder must keep that folder from being deleted.
        viewModel.markCleaning(4096)
        idleUntil { viewModel.cleanState.value is CleanState.Cleaned }

        assertEquals(CleanState.Cleaned(4096), viewModel.cleanState.value)
        assertFalse(apk.exists())
        assertTrue(later.exists() && kept.exists() && folder.exists())
    }
}
