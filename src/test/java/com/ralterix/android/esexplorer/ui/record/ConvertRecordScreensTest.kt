/*
 * Tests the convert record screens: PdfToImageRecordActivity, ImageToPdfRecordActivity, and
 * ZipRecordActivity in its zip and unzip modes. The tests expect these to list records of types 0,
 * 1, 2 and 3. Records are added through the Koin ConvertRecordRepository with real output files.
 * Each screen is then polled with waitFor until its shown names equal the expected list, which
 * also fixes the row order and count. The first row's sheet drives delete and rename through
 * dialogs.
 */
package com.ralterix.android.esexplorer.ui.record

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.ui.record.img2pdf.ImageToPdfRecordActivity
import com.ralterix.android.esexplorer.ui.record.pdf2img.PdfToImageRecordActivity
import com.ralterix.android.esexplorer.ui.record.zip.ZipRecordActivity
import com.ralterix.android.repository.repo.convert.ConvertRecordRepository
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConvertRecordScreensTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Created on first use, so every stored output and the taken-name file share one folder.
     */
    private val dir by lazy { File(app.filesDir, "out").apply { mkdirs() } }
    private lateinit var repository: ConvertRecordRepository

    @Before
    fun repository() {
        repository = GlobalContext.get().get()
    }

    /** A record of [type] whose outputs [names] are written in the output folder. */
    private fun store(type: Int, time: Long, vararg names: String) = runBlocking {
        val paths = names.map { File(dir, it).apply { writeText(it) }.path }
        repository.addConvertRecord(type, listOf("/source/$time"), paths, time)
    }

    private fun records(type: Int) = runBlocking { repository.convertRecords(type).first() }

    /**
     * Polls up to 300 times, idling the main looper and sleeping 10 ms between checks, so it gives
     * up after about three seconds of sleep.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Only bound rows count, and each is read through its text_file_name view.
     */
    private fun shownNames(activity: Activity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        return (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.text_file_name)!!.text.toString()
        }
    }

    private fun <T : Activity> open(type: Class<T>, names: List<String>): T {
        val activity = Robolectric.buildActivity(type).setup().get()
        waitFor { shownNames(activity) == names }
        return activity
    }

    /**
     * launch is launchZip or launchUnzip, called on a bare caller. The intent it starts is
     * replayed into a real ZipRecordActivity, and that intent alone decides which records the
     * screen lists.
     */
    private fun openZip(launch: (Activity) -> Unit, names: List<String>): Activity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        launch(caller)
        val intent = shadowOf(caller).nextStartedActivity
        val activity = Robolectric.buildActivity(ZipRecordActivity::class.java, intent).setup().get()
        waitFor { shownNames(activity) == names }
        return activity
    }

    /**
     * Searches depth-first for the first TextView whose text equals the given text exactly.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the text, or the first of its parents that takes clicks, past the click throttle. */
    private fun click(root: View, text: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        var view: View = find(root, text) ?: throw AssertionError("no $text")
        // Climbs from the matched text to the nearest parent with a click listener, since the text
        // view itself may not handle clicks.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Chooses the record shown first and the sheet's action [action]. */
    private fun chooseFirst(activity: Activity, action: String) {
        // Clicking the first row opens a sheet as the latest dialog, and the action text is then
        // clicked within it.
        activity.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        click(ShadowDialog.getLatestDialog().window!!.decorView, action)
    }

    @Test
    fun eachScreenListsItsOwnTypeNewestFirst() {
        // Adds records across all four types with distinct times; the zip pair, old.zip at 3 and
        // new.zip at 5, fixes the newest-first order.
        store(0, 1, "page1.jpg", "page2.jpg")
        store(1, 2, "report.pdf")
        store(2, 3, "old.zip")
        store(2, 5, "new.zip")
        store(3, 4, "unpacked")

        // The type 0 record has two outputs but only one row, named after its first output.
        open(PdfToImageRecordActivity::class.java, listOf("page1.jpg"))
        open(ImageToPdfRecordActivity::class.java, listOf("report.pdf"))
        val zip = openZip({ ZipRecordActivity.launchZip(it) }, listOf("new.zip", "old.zip"))
        assertEquals(View.GONE, zip.findViewById<View>(R.id.empty_view)!!.visibility)
        openZip({ ZipRecordActivity.launchUnzip(it) }, listOf("unpacked"))
    }

    @Test
    fun emptyListShowsTheEmptyView() {
        // Only a type 2 record exists, so the unzip screen lists nothing.
        store(2, 1, "a.zip")
        val activity = openZip({ ZipRecordActivity.launchUnzip(it) }, emptyList())
        assertTrue(activity.findViewById<View>(R.id.empty_view)!!.isShown)
    }

    @Test
    fun deleteRemovesTheChosenRecord() {
        store(2, 1, "old.zip")
        store(2, 2, "new.zip")
        val activity = openZip({ ZipRecordActivity.launchZip(it) }, listOf("new.zip", "old.zip"))

        // The first row is new.zip, the newest record.
        chooseFirst(activity, "删除")

        waitFor { shownNames(activity) == listOf("old.zip") }
        // The repository loses the record too, not just the screen.
        assertEquals(listOf("old.zip"), records(2).map { File(it.destSourceList!![0].path).name })
    }

    @Test
    fun renameRenamesTheFileAndTheRecord() {
        store(1, 1, "report.pdf")
        val activity = open(ImageToPdfRecordActivity::class.java, listOf("report.pdf"))

        chooseFirst(activity, "重命名")
        val dialog = ShadowDialog.getLatestDialog()
        val edit = dialog.findViewById<EditText>(R.id.content)!!
        // The rename field preselects the name without its extension.
        assertEquals("report", edit.text.substring(edit.selectionStart, edit.selectionEnd))
        edit.setText("final.pdf")
        click(dialog.window!!.decorView, "确定")

        waitFor { shownNames(activity) == listOf("final.pdf") }
        assertFalse(dialog.isShowing)
        // final.pdf still holds report.pdf as its content, so the file was renamed rather than
        // rewritten.
        assertEquals("report.pdf", File(dir, "final.pdf").readText())
        assertFalse(File(dir, "report.pdf").exists())
    }

    @Test
    fun blankOrTakenNameLeavesTheDialogOpenAndChangesNothing() {
        store(1, 1, "report.pdf")
        File(dir, "taken.pdf").writeText("other")
        val activity = open(ImageToPdfRecordActivity::class.java, listOf("report.pdf"))
        chooseFirst(activity, "重命名")
        val dialog = ShadowDialog.getLatestDialog()

        // Both a blank name and a name already taken keep the dialog open; only the toast after
        // the last attempt is checked below.
        for (name in listOf("  ", "taken.pdf")) {
            dialog.findViewById<EditText>(R.id.content)!!.setText(name)
            click(dialog.window!!.decorView, "确定")
            assertTrue(dialog.isShowing)
        }
        assertEquals("重命名失败", ShadowToast.getTextOfLatestToast())
        assertEquals("report.pdf", File(dir, "report.pdf").readText())
        assertEquals("other", File(dir, "taken.pdf").readText())
        // The record still points at the original output path.
        assertEquals(File(dir, "report.pdf").path, records(1).single().destSourceList!!.single().path)
    }

    @Test
    fun recordWhoseOutputWasDeletedIsGoneOnTheNextVisit() {
        store(0, 1, "kept.jpg")
        store(0, 2, "gone.jpg")
        // The first visit shows both records, newest first. Deleting gone.jpg afterwards makes the
        // next visit drop its record, and the repository is polled until it keeps only one.
        open(PdfToImageRecordActivity::class.java, listOf("gone.jpg", "kept.jpg")).finish()

        File(dir, "gone.jpg").delete()

        open(PdfToImageRecordActivity::class.java, listOf("kept.jpg"))
        waitFor { records(0).size == 1 }
    }
}
