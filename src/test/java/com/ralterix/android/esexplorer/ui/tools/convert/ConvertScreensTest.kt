/*
 * Drives the conversion screens as a user would, in native graphics mode so that real bitmaps and
 * PDF pages are drawn. Each flow starts on a picker and builds the next activity from the intent
 * that picker launched. It then picks the output folder in the storage explorer, types a name and
 * waits for the result fragment. Outputs are checked on disk, and records are counted through the
 * repository in the Koin container.
 */
package com.ralterix.android.esexplorer.ui.tools.convert

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.backend.BackendServerRule
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.fileAccess
import com.ralterix.android.esexplorer.shownTexts
import com.ralterix.android.esexplorer.ui.explorer.StorageExplorerActivity
import com.ralterix.android.esexplorer.ui.explorer.categorys.single.SingleTypeFilesActivity
import com.ralterix.android.esexplorer.ui.record.zip.ZipRecordActivity
import com.ralterix.android.esexplorer.ui.tools.click
import com.ralterix.android.esexplorer.ui.tools.grantRewards
import com.ralterix.android.esexplorer.ui.tools.idleUntil
import com.ralterix.android.esexplorer.ui.tools.img2pdf.ImagePagerActivity
import com.ralterix.android.esexplorer.ui.tools.pdf2img.PdfPagerActivity
import com.ralterix.android.repository.repo.convert.ConvertRecordRepository
import com.ralterix.android.stubs.MediaStoreProvider
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File
import java.time.Duration
import java.util.zip.ZipFile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConvertScreensTest {
    @get:Rule
    val server = BackendServerRule()
    /**
     * out is the Download folder, which the PDF, zip and unzip flows all write into.
     */
    private val root = Environment.getExternalStorageDirectory()
    private val out = File(root, "Download")

    @Before
    fun setUp() {
        fileAccess(granted = true)
        MediaStoreProvider.register()
        listOf("Download", "Pictures", "Documents").forEach { File(root, it).mkdirs() }
    }

    /**
     * nextStartedActivity takes the next started intent off the shadow's queue, so each call
     * consumes one launch made by from.
     */
    private inline fun <reified T : Activity> next(from: Activity): T =
        Robolectric.buildActivity(T::class.java, shadowOf(from).nextStartedActivity).setup().get()

    private fun tap(activity: Activity, text: String) {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // A row matches when any of its texts contains text as a substring. Only rows currently
        // attached to the list are searched, so the lookup polls until the row is bound.
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { shownTexts(it).any { t -> text in t } } }
        idleUntil { row() != null }
        row()!!.performClick()
        // One second of virtual time is run after the tap so that delayed reactions finish before
        // the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun shown(activity: FileConvertActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    private fun convert(activity: FileConvertActivity, name: String? = null) {
        // The name field's id differs between layouts, so whichever is present is used. A null
        // name leaves the field untouched, while an empty string empties it.
        name?.let { activity.findViewById<EditText>(if (activity.findViewById<View>(R.id.text_name) != null) R.id.text_name else R.id.text_pdf_name).setText(it) }
        click(activity, R.id.btn_convert)
        idleUntil { shown(activity) is ConvertResultFragment }
    }

    /**
     * choose() takes the for-result intent fired by the path button and builds the explorer from
     * it. It taps the folder, confirms, and hands the explorer's result code and intent back to
     * the converter.
     */
    private fun choose(activity: FileConvertActivity, folder: String) {
        click(activity, R.id.btn_choose_path)
        val pick = shadowOf(activity).nextStartedActivityForResult
        val explorer = Robolectric.buildActivity(StorageExplorerActivity::class.java, pick.intent).setup().get()
        tap(explorer, folder)
        click(explorer, R.id.btn_confirm)
        shadowOf(activity).receiveResult(pick.intent, shadowOf(explorer).resultCode, shadowOf(explorer).resultIntent)
    }

    /**
     * Counts the records of one conversion type from the first value the repository flow emits.
     */
    private fun records(type: Int) =
        runBlocking { GlobalContext.get().get<ConvertRecordRepository>().convertRecords(type).first().size }

    @Test
    fun imagesBecomeAPdfWhosePagesBecomeImagesInTheChosenFolder() {
        grantRewards()
        // Three 40×30 JPEGs in solid red, green and blue go into DCIM/Trip, one for each expected
        // PDF page.
        listOf(Color.RED, Color.GREEN, Color.BLUE).forEachIndexed { i, color ->
            File(root, "DCIM/Trip/$i.jpg").apply { parentFile!!.mkdirs() }.outputStream().use {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                    .compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
        }
        val images = Robolectric.buildActivity(ImagePagerActivity::class.java).setup().get()
        tap(images, "Trip")
        listOf("0.jpg", "1.jpg", "2.jpg").forEach { tap(images, it) }
        click(images, R.id.btn_convert)
        val toPdf = next<FileConvertActivity>(images)
        choose(toPdf, "Download")
        convert(toPdf, "trip")
        // Three selected images must give a three-page trip.pdf in Download.
        assertEquals(3, PDDocument.load(File(out, "trip.pdf")).use { it.numberOfPages })

        val pdfs = Robolectric.buildActivity(PdfPagerActivity::class.java).setup().get()
        tap(pdfs, "trip.pdf")
        val toImages = next<FileConvertActivity>(pdfs)
        choose(toImages, "Pictures")
        convert(toImages)
        // Each page comes out as an image in Pictures whose name begins with the PDF's name and an
        // underscore.
        assertEquals(3, File(root, "Pictures").list()!!.count { it.startsWith("trip_") })
        // Types 0 and 1 each gain exactly one record.
        assertEquals(listOf(1, 1), listOf(records(0), records(1)))
    }

    @Test
    fun twoFilesZipFromTheRecordsAndTheArchiveUnzipsIntoAFolder() {
        grantRewards()
        File(root, "Documents/a.txt").writeText("first")
        File(root, "Documents/b.txt").writeText("second")
        val zipRecords = Robolectric.buildActivity(ZipRecordActivity::class.java).setup().get()
        click(zipRecords, R.id.btn_confirm)
        val explorer = next<StorageExplorerActivity>(zipRecords)
        listOf("Documents", "a.txt", "b.txt").forEach { tap(explorer, it) }
        click(explorer, R.id.btn_confirm)
        val zip = next<FileConvertActivity>(explorer)
        choose(zip, "Download")
        // With an empty name, the archive is found only as the single .zip file in Download.
        convert(zip, "")
        val both = out.listFiles()!!.single { it.extension == "zip" }
        assertEquals(setOf("a.txt", "b.txt"), ZipFile(both).use { z -> z.entries().toList().map { it.name }.toSet() })

        ZipRecordActivity.launchUnzip(zipRecords)
        val unzipRecords = next<ZipRecordActivity>(zipRecords)
        click(unzipRecords, R.id.btn_confirm)
        val archives = next<SingleTypeFilesActivity>(unzipRecords)
        tap(archives, both.name)
        val unzip = next<FileConvertActivity>(archives)
        choose(unzip, "Download")
        convert(unzip, "")
        // The archive unzips under Download into a folder named after it without its extension.
        assertEquals("second", File(out, "${both.nameWithoutExtension}/b.txt").readText())
        assertEquals(listOf(1, 1), listOf(records(2), records(3)))
    }

    @Test
    fun damagedPdfWaitsForTheRewardThenEndsInAFailureMessage() {
        File(root, "Download/bad.pdf").writeText("not a pdf")
        val pdfs = Robolectric.buildActivity(PdfPagerActivity::class.java).setup().get()
        tap(pdfs, "bad.pdf")
        val activity = next<FileConvertActivity>(pdfs)
        // sdkInit is set to false by reflection only around the first press. That press must leave
        // the prepare fragment shown with no toast.
        val sdkInit = AdSdk::class.java.getDeclaredField("sdkInit").apply { isAccessible = true }
        sdkInit.setBoolean(null, false)
        click(activity, R.id.btn_convert)
        sdkInit.setBoolean(null, true)
        assertTrue(shown(activity) is ConvertPrepareFragment && ShadowToast.getTextOfLatestToast() == null)

        // After the ad library starts and the looper runs, the second press reaches the converter.
        // It fails on the text file with a failure toast, keeps the prepare fragment and writes no
        // type 0 record.
        grantRewards()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        click(activity, R.id.btn_convert)
        idleUntil { ShadowToast.getTextOfLatestToast()?.startsWith("失败") == true && shown(activity) is ConvertPrepareFragment }
        assertEquals(0, records(0))
    }
}
