/*
 * Robolectric tests of the conversion record repository: a sync must drop only records of the
 * synced type with no output left on disk, and a rename must rewrite exactly the stored paths
 * equal to the old one.
 */
package com.ralterix.android.repository.repo.convert

import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConvertRecordRepositoryTest {

    private val app = RuntimeEnvironment.getApplication()
    private val repository = ConvertRecordRepository(app)
    /**
     * present.zip is written to disk and gone.zip never is, which gives the sync test one existing
     * output and one missing output.
     */
    private val present = File(app.filesDir, "present.zip").apply { writeText("zip") }.path
    private val gone = File(app.filesDir, "gone.zip").path

    private fun dests(type: Int) = runBlocking {
        repository.convertRecords(type).first().map { record -> record.destSourceList!!.map { it.path } }
    }

    @Test
    fun syncDropsOnlyRecordsOfItsTypeWithNoOutputLeft() = runBlocking {
        // Of the type 2 records, /a keeps one live output, /b's only output is missing and /c has
        // none, so only /a should survive; /d is type 3 and stays.
        repository.addConvertRecord(2, listOf("/a"), listOf(gone, present), time = 4)
        repository.addConvertRecord(2, listOf("/b"), listOf(gone), time = 3)
        repository.addConvertRecord(2, listOf("/c"), emptyList(), time = 2)
        repository.addConvertRecord(3, listOf("/d"), listOf(gone), time = 1)

        repository.syncWithFileSystem(2)

        assertEquals(listOf(listOf(gone, present)), dests(2))
        assertEquals(listOf(listOf(gone)), dests(3))
    }

    @Test
    fun renameUpdatesEveryStoredFileAtTheOldPathOnly() = runBlocking {
        repository.addConvertRecord(1, listOf("/img/a.jpg"), listOf("/out/report.pdf", "/out/report.pdf2"), time = 2)
        repository.addConvertRecord(2, listOf("/out/report.pdf"), listOf("/out/report.zip"), time = 1)

        // report.pdf2 has the old path as a prefix yet must stay unchanged, and the matching path
        // is replaced in sources as well as in destinations.
        repository.updateWhenRename("/out/report.pdf", "/out/final.pdf")

        assertEquals(listOf(listOf("/out/final.pdf", "/out/report.pdf2")), dests(1))
        val zip = repository.convertRecords(2).first().single()
        assertEquals(listOf("/out/final.pdf"), zip.sourceList!!.map { it.path })
        assertEquals(listOf("/out/report.zip"), zip.destSourceList!!.map { it.path })
    }
}
