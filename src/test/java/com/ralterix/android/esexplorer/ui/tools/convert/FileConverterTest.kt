/*
 * Calls FileConverter.convert directly, passing the conversion type as the second argument: 1
 * turns images into a PDF, 0 a PDF into images, 2 files into a zip and 3 a zip into a folder. Each
 * round trip feeds one output back in as the next input. For types 0, 3 and 1, a source of the
 * wrong format must throw IOException. Native graphics mode lets the bitmaps really be encoded and
 * decoded.
 */
package com.ralterix.android.esexplorer.ui.tools.convert

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FileConverterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val dir = File(context.filesDir, "convert").apply { mkdirs() }

    /**
     * Writes a solid 40×30 JPEG at quality 95, so the centre pixel of a page keeps enough of its
     * colour to be tested.
     */
    private fun image(name: String, color: Int) = File(dir, name).apply {
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    }

    @Test
    fun imagesBecomeOnePdfWhosePagesBecomeImages() {
        val images = listOf(image("a.jpg", Color.RED), image("b.jpg", Color.GREEN), image("c.jpg", Color.BLUE))
        val pdf = FileConverter.convert(context, 1, images.map { it.path }, File(dir, "out/report")).single()
        // The output base has no extension; the PDF gets .pdf added to its last name part.
        assertEquals("report.pdf", pdf.name)
        assertEquals(3, PDDocument.load(pdf).use { it.numberOfPages })

        val pages = FileConverter.convert(context, 0, listOf(pdf.path), File(dir, "pages"))
        // Page images are named after the PDF without its extension plus a 1-based page number,
        // listed in page order.
        assertEquals(listOf("report_1.jpg", "report_2.jpg", "report_3.jpg"), pages.map { it.name })
        val third = pages[2].inputStream().use { BitmapFactory.decodeStream(it) }
        val pixel = third.getPixel(third.width / 2, third.height / 2)
        // The third page came from the blue image, so its centre must be strongly blue and barely
        // red; JPEG loss rules out an exact match. The hex pixel value serves as the failure
        // message.
        assertTrue(Integer.toHexString(pixel), Color.blue(pixel) > 200 && Color.red(pixel) < 60)
    }

    @Test
    fun filesZipIntoOneArchiveThatUnzipsIntoAFolder() {
        val a = File(dir, "a.txt").apply { writeText("first") }
        val b = File(dir, "b.txt").apply { writeText("second") }
        val zip = FileConverter.convert(context, 2, listOf(a.path, b.path), File(dir, "out/both")).single()
        assertEquals("both.zip", zip.name)
        assertEquals(setOf("a.txt", "b.txt"), ZipFile(zip).use { z -> z.entries().toList().map { it.name }.toSet() })

        // Unzipping to unzipped/both returns that folder, with each entry inside it under its own
        // name.
        val folder = FileConverter.convert(context, 3, listOf(zip.path), File(dir, "unzipped/both")).single()
        assertEquals("first", File(folder, "a.txt").readText())
        assertEquals("second", File(folder, "b.txt").readText())
    }

    @Test
    fun damagedSourcesThrow() {
        val notPdf = File(dir, "bad.pdf").apply { writeText("not a pdf") }
        val notZip = File(dir, "bad.zip").apply { writeText("not a zip") }
        val notImage = File(dir, "bad.jpg").apply { writeText("not an image") }
        assertThrows(IOException::class.java) { FileConverter.convert(context, 0, listOf(notPdf.path), File(dir, "p")) }
        assertThrows(IOException::class.java) { FileConverter.convert(context, 3, listOf(notZip.path), File(dir, "z")) }
        assertThrows(IOException::class.java) { FileConverter.convert(context, 1, listOf(notImage.path), File(dir, "i")) }
    }
}
