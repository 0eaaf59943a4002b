/*
 * Exercises FileItemMediaQuery and FileRepository against the media store provider registered in
 * setUp. The first test feeds a hand-built cursor to convert(). The others create files through
 * storageFile, and the queries must then find them. Those tests check paging, ordering and the
 * grouping of image folders.
 */
package com.ralterix.android.filemanager

import android.database.MatrixCursor
import android.provider.MediaStore.Files.FileColumns
import org.robolectric.RuntimeEnvironment
import com.ralterix.android.esexplorer.storageFile
import com.ralterix.android.filemanager.paging.FileItemMediaQuery
import com.ralterix.android.filemanager.repository.FileRepository
import com.ralterix.android.filemanager.repository.FileRepository.OrderBy
import com.ralterix.android.filemanager.repository.FileRepository.OrderType
import com.ralterix.android.filemanager.repository.FileRepository.SortOrder
import com.ralterix.android.stubs.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaQueriesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        MediaStoreProvider.register()
    }

    @Test
    fun fileItemQueryDropsIncompleteRowsAndReadsMissingSizeAsZero() {
        val query = FileItemMediaQuery(selection = "")
        val cursor = MatrixCursor(query.getProjection())
        // Column positions follow getProjection(). By the assertions, index 6 is read as size and
        // index 7 as duration, and a null in either reads as 0.
        val full = arrayOf<Any?>(1L, "/s/a.txt", "s/", "a.txt", 100L, "text/plain", null, null)
        cursor.addRow(full)
        // Five more rows, with ids 11 to 15, each null out one of columns 1 to 5. All of them must
        // be dropped, leaving ids 1 and 2.
        for (missing in 1..5) cursor.addRow(full.copyOf().also { it[0] = 10L + missing; it[missing] = null })
        cursor.addRow(full.copyOf().also { it[0] = 2L; it[6] = 7L; it[7] = 9L })

        val items = query.convert(cursor)
        assertEquals(listOf(1L, 2L), items.map { it.id })
        assertEquals(listOf(0L, 7L), items.map { it.size })
        assertEquals(listOf(0L, 9L), items.map { it.duration })
        // The item uri is the external files content uri with the row id appended.
        assertEquals("content://media/external/file/2", items[1].uri.toString())
    }

    @Test
    fun fileItemQueryPagesInTheAskedOrder() {
        (1..5).forEach { storageFile("Paging/f$it.txt", it * 10) }
        fun page(type: OrderType, limit: Int, offset: Int) = FileItemMediaQuery(
            arrayOf(SortOrder(OrderBy.SIZE, type)), limit, offset,
            "${FileColumns.RELATIVE_PATH} = 'Paging/'"
        ).query(context)!!.map { it.size }

        // The five files hold 10 to 50 bytes. Descending with limit 2 and offset 1 skips 50 and
        // gives 40, 30. The next two pages show that a negative offset means no offset and a
        // negative limit means no limit.
        assertEquals(listOf(40L, 30L), page(OrderType.DESC, 2, 1))
        assertEquals(listOf(10L, 20L, 30L), page(OrderType.ASC, 3, -1))
        assertEquals(listOf(30L, 40L, 50L), page(OrderType.ASC, -1, 2))
    }

    @Test
    fun directoryQueryGroupsBucketsSkipsHiddenAndOrdersByCount() {
        storageFile("DCIM/Trip/a.jpg", 100); storageFile("DCIM/Trip/b.jpg", 50); storageFile("DCIM/Trip/c.png", 5)
        storageFile("Pictures/Home/d.jpg", 30); storageFile("Pictures/Home/e.txt", 999)
        storageFile("Pictures/.thumbs/f.jpg", 1); storageFile("Other/Trip/g.jpg", 7)

        val dirs = FileRepository(context).imageDirectories()
        // Only image files in buckets that are not hidden count. DCIM/Trip and Other/Trip merge
        // into one Trip bucket of a, b, c and g, giving a count of 4 and 100+50+5+7 = 162 bytes.
        // Home keeps only d.jpg, and .thumbs is skipped. Buckets are ordered by count, descending,
        // and Trip's thumbnail is a.jpg.
        assertEquals(listOf("Trip", "Home"), dirs.map { it.displayName })
        assertEquals(listOf(4, 1), dirs.map { it.count })
        assertEquals(listOf(162L, 30L), dirs.map { it.size })
        assertEquals("a.jpg", dirs[0].thumbnail!!.displayName)
    }
}
