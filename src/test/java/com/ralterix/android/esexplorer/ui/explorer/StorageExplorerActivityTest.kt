/*
 * Drives StorageExplorerActivity in the mode given by type 3, where it lists folders under
 * external storage. Clicking a row descends into it, and confirm finishes with RESULT_OK and the
 * chosen path as the SelectedFolder extra. Back climbs one level, or at the root finishes with no
 * result.
 */
package com.ralterix.android.esexplorer.ui.explorer

import android.app.Activity
import android.os.Environment
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.idleUntil
import com.ralterix.android.esexplorer.shownTexts
import com.ralterix.android.esexplorer.storageFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StorageExplorerActivityTest {
    private val root = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        // Docs/Work gives a two-level folder path to walk, and note.txt at the root is a file that
        // must not be listed.
        storageFile("Docs/Work/report.pdf")
        storageFile("note.txt")
    }

    private fun start() = Robolectric.buildActivity(
        StorageExplorerActivity::class.java,
        StorageExplorerActivity.createIntent(RuntimeEnvironment.getApplication(), type = 3, path = null, false)
    ).setup().get()

    /**
     * Waits until a bound row shows the name, clicks the first such row, then idles once more so
     * the click's work runs.
     */
    private fun open(activity: Activity, name: String) {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        idleUntil { (0 until list.childCount).any { shownTexts(list.getChildAt(it)).contains(name) } }
        (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }
            .first { shownTexts(it).contains(name) }.performClick()
        idleUntil { true }
    }

    @Test
    fun chosenFolderComesBackAsSelectedFolder() {
        val activity = start()
        assertTrue("folders only", "note.txt" !in shownTexts(activity.findViewById(R.id.recycler_view)!!))
        open(activity, "Docs")
        open(activity, "Work")
        // text_path shows the full path of the folder that is now open.
        assertEquals(File(root, "Docs/Work").path, activity.findViewById<TextView>(R.id.text_path)!!.text.toString())

        activity.findViewById<TextView>(R.id.btn_confirm)!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(File(root, "Docs/Work").path, shadowOf(activity).resultIntent.getStringExtra("SelectedFolder"))
    }

    @Test
    fun backGoesUpAndLeavesWithoutAResult() {
        val activity = start()
        open(activity, "Docs")
        // The first back leaves Docs for the root; the second, made at the root, finishes the
        // activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(root.path, activity.findViewById<TextView>(R.id.text_path)!!.text.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // Leaving by back sets no result, so the code stays RESULT_CANCELED and there is no result
        // intent.
        assertNull(shadowOf(activity).resultIntent)
    }
}
