/*
 * Seeds six files in Download and launches SingleTypeFilesActivity through its launch helper with
 * type 2. It then checks that only the three archives are listed and that the given title shows in
 * the top bar.
 */
package com.ralterix.android.esexplorer.ui.explorer

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.idleUntil
import com.ralterix.android.esexplorer.shownTexts
import com.ralterix.android.esexplorer.storageFile
import com.ralterix.android.esexplorer.ui.explorer.categorys.single.SingleTypeFilesActivity
import com.ralterix.android.stubs.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SingleTypeFilesActivityTest {

    @Test
    fun archivesTypeListsTheArchivesOnly() {
        MediaStoreProvider.register()
        // zip.txt carries zip in its name but not as its extension, so it must be left out.
        listOf("a.zip", "b.rar", "c.7z", "d.pdf", "e.jpg", "zip.txt").forEach { storageFile("Download/$it") }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        SingleTypeFilesActivity.launch(caller, "压缩包", 2)

        // The activity is built from the intent that launch started, so it receives whatever
        // launch put into it.
        val activity = Robolectric.buildActivity(SingleTypeFilesActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        idleUntil { list.childCount > 0 }
        // Keeps only texts that contain a dot and no colon or space, so other row texts are not
        // compared as names.
        assertEquals(setOf("a.zip", "b.rar", "c.7z"), shownTexts(list).filter { "." in it && ":" !in it && " " !in it }.toSet())
        assertTrue("压缩包" in shownTexts(activity.findViewById(R.id.top_bar_layout)!!))
    }
}
