/*
 * Runs FileConvertViewModel one conversion at a time. run() sets the type and sources, moves the
 * state to Converting with the output path, and pumps the main looper until the state leaves
 * Converting or 20 seconds pass. It then returns the final state. Records are read back from the
 * repository in the Koin container.
 */
package com.ralterix.android.esexplorer.ui.tools.convert

import android.app.Application
import android.os.Looper
import com.ralterix.android.esexplorer.ui.tools.convert.FileConvertViewModel.ConvertState
import com.ralterix.android.repository.repo.convert.ConvertRecordRepository
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FileConvertViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val dir = File(app.filesDir, "vm").apply { mkdirs() }

    private fun run(convertType: Int, sources: List<File>, outFile: File): ConvertState {
        val viewModel = FileConvertViewModel(app)
        viewModel.convertType = convertType
        viewModel.sourceFiles = sources.map { it.path }
        // In these tests, moving to Converting is what triggers the conversion, so the type and
        // the sources are set before it.
        viewModel.updateConvertState(ConvertState.Converting(outFile.path))
        val deadline = System.currentTimeMillis() + 20_000
        // On timeout the loop simply exits. The state returned is then still Converting, so the
        // assertions fail instead of hanging.
        while (viewModel.convertState.value is ConvertState.Converting && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.convertState.value
    }

    private fun records(convertType: Int) = runBlocking {
        GlobalContext.get().get<ConvertRecordRepository>().convertRecords(convertType).first()
    }

    @Test
    fun zipEndsInSuccessAndAddsOneRecord() {
        val files = listOf(File(dir, "a.txt").apply { writeText("a") }, File(dir, "b.txt").apply { writeText("b") })
        val state = run(2, files, File(dir, "out/both"))
        // The output path has no extension, and the result gets .zip appended. The record lists
        // that archive as its destination and the two inputs, in order, as its sources.
        val zip = File(dir, "out/both.zip").absolutePath
        assertEquals(ConvertState.Success(listOf(zip)), state)
        val record = records(2).single()
        assertEquals(listOf(zip), record.destSourceList?.map { it.path })
        assertEquals(files.map { it.path }, record.sourceList?.map { it.path })
    }

    @Test
    fun damagedArchiveEndsInFailureWithNoRecord() {
        val bad = File(dir, "bad.zip").apply { writeText("not a zip") }
        val state = run(3, listOf(bad), File(dir, "out/bad"))
        assertTrue(state.toString(), state is ConvertState.Failed)
        // A failed unzip must leave no type 3 record behind.
        assertTrue(records(3).isEmpty())
    }
}
