/*
 * Builds the about screen through its full lifecycle and checks that its title and version label
 * appear among the texts read from the window's view tree. It then clicks the first clickable view
 * in the top bar and expects the activity to finish.
 */
package com.ralterix.android.esexplorer.ui.settings

import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.firstClickable
import com.ralterix.android.esexplorer.shownTexts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {

    @Test
    fun showsTitleAndVersionAndBackFinishes() {
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val shown = shownTexts(activity.window.decorView)
        assertTrue(shown.toString(), activity.getString(R.string.text_about_us) in shown)
        assertTrue(shown.toString(), "版本号： 1.0.0" in shown)

        firstClickable(activity.findViewById(R.id.top_bar_layout)!!)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
