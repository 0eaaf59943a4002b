/*
 * Covers the storage analysis screen and its view model, using seven files seeded under Download
 * and indexed by the stubbed MediaStore provider. shownFiles starts AnalysisStorageActivity with
 * an optional analysisIndex extra and returns the names its adapter ends up holding. The last test
 * collects the view model's two flows and reads their replay caches.
 */
package com.ralterix.android.esexplorer.ui.analysis

import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.lifecycle.viewModelScope
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.idleUntil
import com.ralterix.android.esexplorer.storageFile
import com.ralterix.android.esexplorer.ui.analysis.file.AnalysisStorageActivity
import com.ralterix.android.esexplorer.ui.analysis.file.FileSummaryAdapter
import com.ralterix.android.esexplorer.ui.analysis.file.AnalysisStorageViewModel
import com.ralterix.android.filemanager.repository.FileRepository
import com.ralterix.android.stubs.MediaStoreProvider
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class AnalysisStorageTest {
    private val names = listOf("a.jpg", "b.mp4", "c.mp3", "d.pdf", "e.apk", "big.bin", "f.zip")

    @Before
    fun setUp() {
        MediaStoreProvider.register()
        // Each file gets (i + 1) * 1000 bytes, except big.bin, which gets 11 shl 20 = 11,534,336
        // bytes. f.zip sits at index 6, so it has 7000 bytes, which is why it sorts second in the
        // full list.
        names.forEachIndexed { i, name -> storageFile("Download/$name", if (name == "big.bin") 11 shl 20 else (i + 1) * 1000) }
    }

    private fun shownFiles(index: Int?): List<String> {
        val intent = Intent(RuntimeEnvironment.getApplication(), AnalysisStorageActivity::class.java)
        index?.let { intent.putExtra("analysisIndex", it) }
        val activity = Robolectric.buildActivity(AnalysisStorageActivity::class.java, intent).setup().get()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
        // Waits for either outcome, rows or a visible empty view, so the same helper serves both
        // the index and the no-index cases.
        idleUntil { list.adapter!!.itemCount > 0 || activity.findViewById<View>(R.id.empty_view)!!.visibility == View.VISIBLE }
        return (list.adapter as FileSummaryAdapter).currentList.map { it.displayName }
    }

    @Test
    fun eachAnalysisIndexListsItsFilesLargestFirst() {
        assertEquals(listOf("big.bin", "f.zip", "e.apk", "d.pdf", "c.mp3", "b.mp4", "a.jpg"), shownFiles(1))
        // Index i + 2 is expected to show exactly the seeded file at position i; for example,
        // index 2 gives a.jpg and index 8 gives f.zip.
        names.forEachIndexed { i, name -> assertEquals(listOf(name), shownFiles(i + 2)) }
    }

    @Test
    fun noAnalysisIndexShowsTheEmptyView() {
        assertEquals(emptyList<String>(), shownFiles(null))
    }

    @Test
    fun storagePartsAddUpToTheFilesMadeAndTheDisk() {
        // Registers 1000 blocks, 400 free and 300 available. The disk total is 1000 blocks, and
        // the last storage part is 1000 − 300 = 700 blocks, so used space is derived from the
        // available count, not the free one.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 400, 300)
        val app = RuntimeEnvironment.getApplication()
        val viewModel = AnalysisStorageViewModel(app, FileRepository(app))
        // Both flows are collected so that they start producing; the test then waits until each
        // has a replayed value to read.
        viewModel.viewModelScope.launch { viewModel.storageFlow.collect {} }
        viewModel.viewModelScope.launch { viewModel.categoryFlow.collect {} }
        idleUntil { viewModel.storageFlow.replayCache.isNotEmpty() && viewModel.categoryFlow.replayCache.isNotEmpty() }

        val storages = viewModel.storageFlow.replayCache.single().storages
        assertEquals(listOf(1000L, 2000L, 3000L, 4000L, 5000L), storages.take(5).map { it.data.size })
        assertEquals(listOf(1, 1, 1, 1, 1), storages.take(5).map { it.data.count })
        val disk = 1000L * ShadowStatFs.BLOCK_SIZE
        assertEquals(700L * ShadowStatFs.BLOCK_SIZE, storages.last().data.size)
        assertTrue(storages.last().data.count < 0)
        assertTrue(storages.all { it.total == disk })
        val tiles = viewModel.categoryFlow.replayCache.single().storages
        assertEquals(listOf("图片", "视频", "音频", "文档", "安装包", "大文件"), tiles.map { it.data.displayName })
        // The last tile's size equals big.bin alone, 11 shl 20 bytes.
        assertEquals(11L shl 20, tiles.last().data.size)
    }
}
