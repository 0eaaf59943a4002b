/*
 * Checks the acceleration tool end to end. One other app is installed and memory figures are set
 * on the shadow activity manager. The screen must show a usage percentage, and its action must end
 * that app's background work and show the result fragment. The complete button must then finish
 * the activity. Rewards are granted in setUp so the reward-ad step can show and reward.
 */
package com.ralterix.android.esexplorer.ui.tools.accelerate

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import com.ralterix.android.backend.BackendServerRule
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.shownTexts
import com.ralterix.android.esexplorer.ui.explorer.categorys.app.installApp
import com.ralterix.android.esexplorer.ui.tools.ProcessResultFragment
import com.ralterix.android.esexplorer.ui.tools.click
import com.ralterix.android.esexplorer.ui.tools.grantRewards
import com.ralterix.android.esexplorer.ui.tools.idleUntil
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

@RunWith(RobolectricTestRunner::class)
class DeviceAccelerateActivityTest {

    @get:Rule
    val server = BackendServerRule()

    @Before
    fun setUp() {
        grantRewards()
    }

    @Test
    fun acceleratingEndsOtherAppsAndShowsTheResult() {
        installApp("com.example.music", "音乐")
        val app = RuntimeEnvironment.getApplication()
        val activityManager = shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        // 4 GiB total and 1 GiB available give (4 - 1) / 4 = 75% used, which is the figure
        // asserted next.
        activityManager.setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 1L shl 30 })
        val screen = Robolectric.buildActivity(DeviceAccelerateActivity::class.java).setup()
        val activity = screen.get()
        assertTrue("75%" in shownTexts(activity.window.decorView))

        click(activity, R.id.btn_action)
        // The screen is paused and stopped and its state saved while the work runs, so the result
        // fragment has to appear while the activity is in that saved state. The activity is
        // restarted afterwards, before its texts are read.
        screen.pause().stop().saveInstanceState(Bundle())
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is ProcessResultFragment }
        screen.start().resume()
        // The shadow keeps the package last passed to killBackgroundProcesses, so the installed
        // app must be the one that was ended.
        assertEquals("com.example.music", activityManager.backgroundPackage)
        assertTrue("您的手机后台很干净～ 加速成功" in shownTexts(activity.window.decorView))

        click(activity, R.id.btn_complete)
        assertTrue(activity.isFinishing)
    }
}
