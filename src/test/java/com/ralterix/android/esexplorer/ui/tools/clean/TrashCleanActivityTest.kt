/*
 * Runs the trash-clean screen over files on the external storage root. scan() builds the activity
 * and waits for the completed-scan text. cleanAndShowResult() presses the action button, waits for
 * the result fragment and returns the texts then shown. One test plants two junk files and a
 * photo; the other plants nothing.
 */
package com.ralterix.android.esexplorer.ui.tools.clean

import android.os.Environment
import com.ralterix.android.backend.BackendServerRule
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.shownTexts
import com.ralterix.android.esexplorer.ui.tools.ProcessResultFragment
import com.ralterix.android.esexplorer.ui.tools.click
import com.ralterix.android.esexplorer.ui.tools.grantRewards
import com.ralterix.android.esexplorer.ui.tools.idleUntil
import com.ralterix.android.esexplorer.ui.tools.junk
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrashCleanActivityTest {

    @get:Rule
    val server = BackendServerRule()

    @Before
    fun setUp() {
        grantRewards()
    }

    private fun scan(): TrashCleanActivity {
        val activity = Robolectric.buildActivity(TrashCleanActivity::class.java).setup().get()
        idleUntil { "扫描完成" in shownTexts(activity.window.decorView) }
        return activity
    }

    private fun cleanAndShowResult(activity: TrashCleanActivity): List<String> {
        click(activity, R.id.btn_action)
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is ProcessResultFragment }
        return shownTexts(activity.window.decorView)
    }

    @Test
    fun scanShowsTheJunkAndCleaningRemovesOnlyIt() {
        val root = Environment.getExternalStorageDirectory()
        val junk = listOf(junk(root, "Download/old.apk", 2048), junk(root, "Android/data/com.x/cache/c", 1024))
        val photo = junk(root, "DCIM/photo.jpg")
        val activity = scan()
        val shown = shownTexts(activity.window.decorView)
        // 2048 bytes under Download and 1024 in an app cache give a 3 KB total and per-kind sizes
        // of 2 KB and 1 KB. Only their presence is checked, not their order.
        assertTrue(shown.toString(), listOf("3 KB", "1 KB", "2 KB").all { it in shown })

        assertTrue("3 KB 已成功清理" in cleanAndShowResult(activity))
        // Only the scanned junk may be deleted; the photo in DCIM has to survive the clean.
        assertTrue(junk.none { it.exists() })
        assertTrue(photo.exists())
        click(activity, R.id.btn_complete)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun nothingToCleanReadsClean() {
        val activity = scan()
        // With nothing planted, the result shows the clean-phone message instead of a cleaned
        // size.
        assertTrue("手机很干净，没有发现垃圾～扫描完成" in cleanAndShowResult(activity))
    }
}
