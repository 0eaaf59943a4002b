/*
 * Runs AppManagerActivity against the fake backend, with rewards granted before each test. An
 * installed app's row shows its size and install date, and its uninstall button starts the system
 * delete intent for that package. After the package is removed and the screen resumes, a toast
 * confirms it and the row goes away.
 */
package com.ralterix.android.esexplorer.ui.explorer.categorys.app

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.backend.BackendServerRule
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.shownTexts
import com.ralterix.android.esexplorer.ui.tools.click
import com.ralterix.android.esexplorer.ui.tools.grantRewards
import com.ralterix.android.esexplorer.ui.tools.idleUntil
import com.ralterix.android.utils.formatDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppManagerActivityTest {

    @get:Rule
    val server = BackendServerRule()

    @Before
    fun setUp() {
        grantRewards()
    }


    @Test
    fun uninstallAfterTheRewardAndTheListDropsTheApp() {
        installApp("com.example.notes", "笔记", size = 2048, date = 1_600_000_000_000)
        val controller = Robolectric.buildActivity(AppManagerActivity::class.java).setup()
        val activity = controller.get()
        val list: RecyclerView = activity.findViewById(R.id.recycler_view)
        idleUntil { "笔记" in shownTexts(list) }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "笔记" in shownTexts(it) }
        // 2048 bytes are shown as 2 KB, and the date is formatDateTime applied to the install
        // time.
        assertTrue(shownTexts(row).containsAll(listOf("2 KB", 1_600_000_000_000.formatDateTime())))

        row.findViewById<View>(R.id.btn_uninstall).performClick()
        // The delete intent is started only after the click's queued work runs, so this waits for
        // it; peek leaves the intent queued for nextStartedActivity to take.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, intent.action)
        assertEquals("package:com.example.notes", intent.dataString)

        shadowOf(RuntimeEnvironment.getApplication().packageManager).removePackage("com.example.notes")
        // Pausing and resuming stands in for returning from the system uninstaller; the resumed
        // screen finds the package gone.
        controller.pause().resume()
        idleUntil { ShadowToast.getTextOfLatestToast() == "卸载成功!" }
        idleUntil { "笔记" !in shownTexts(list) }

        click(activity, R.id.btn_back)
        assertTrue(activity.isFinishing)
    }
}
