/*
 * Launches MainActivity against the fake backend and checks its first-launch dialogs, its tabs and
 * the screens they open, search, and a channel without cleaning. launch sets file access and disk
 * stats, marks the first-launch dialogs as done unless asked otherwise, and waits until AdSdk
 * allows ads before building the activity. Ads are counted from the AdShowed event reports the
 * fake backend received, so each interstitial count below is a total since launch.
 */
package com.ralterix.android.esexplorer.ui.main

import android.app.AppOpsManager
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.core.config.ChannelInfoProvider
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.waitUntil
import com.ralterix.android.backend.BackendServer
import com.ralterix.android.backend.BackendServerRule
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.fileAccess
import com.ralterix.android.esexplorer.shownTexts
import com.ralterix.android.stubs.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityTest {
    @get:Rule
    val server = BackendServerRule()

    private lateinit var main: MainActivity

    private fun launch(permission: Boolean = true, firstLaunch: Boolean = false) {
        fileAccess(permission)
        // 1000 blocks with 600 available means 400 are used, which is the 40% the first tab is
        // expected to show.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 600, 600)
        if (!firstLaunch) AdLocalCache.run { isPrivacyAgree = true; vipDialogShowed = true }
        waitUntil { AdSdk.showAd() }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Gives the texts of the latest dialog while it is showing, or an empty list when there is no
     * dialog or it was dismissed.
     */
    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.let { shownTexts(it.window!!.decorView) }.orEmpty()

    private fun showed(type: String) = BackendServer.requests("/report/eventReport")
        .count { it["positionType"] == type && it["eventType"] == "AdShowed" }

    private fun interstitials() = showed("Interstitial")

    private fun tab(position: Int) {
        main.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(position)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks [id] on the shown screen and gives the name of the activity it starts. */
    private fun open(id: Int): String? {
        main.findViewById<View>(id)!!.performClick()
        // The short class name is relative to the package, for example .ui.login.LoginActivity; it
        // is null when the click started nothing.
        return shadowOf(main).nextStartedActivity?.component?.shortClassName
    }

    @Test
    fun firstLaunchShowsAdsAndDialogsInOrderThenNone() {
        launch(firstLaunch = true)
        // On a first launch an interstitial comes first, then the VIP dialog. Agreeing there shows
        // one rewarded video and then a further dialog to agree to. Agreeing again saves both
        // flags and makes the user VIP.
        waitUntil { interstitials() == 1 && "看视频领取VIP" in dialogTexts() }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree).performClick()
        waitUntil { "同意" in dialogTexts() && showed("RewardVideo") == 1 }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree).performClick()
        assertTrue(AdLocalCache.vipDialogShowed && AdLocalCache.isPrivacyAgree && AdSdk.isVip())

        // A second MainActivity, with the flags now saved, shows no dialog and no further
        // interstitial.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialogTexts().isEmpty())
        assertEquals(1, interstitials())
    }

    @Test
    fun eachTabLeadsToItsScreensAndShowsOneInterstitialOnItsFirstChoice() {
        launch()
        waitUntil { "已使用40%" in shownTexts(main.window.decorView) }
        assertEquals(".ui.explorer.StorageExplorerActivity", open(R.id.layout_storge))
        assertEquals(".ui.explorer.categorys.app.AppManagerActivity", open(R.id.icon_text_view_manager))

        // Each tab's first selection adds one interstitial: 1 for the first tab at launch, then 2,
        // 3 and 4 as tabs 1, 2 and 3 are chosen.
        waitUntil { interstitials() == 1 }
        tab(1)
        waitUntil { interstitials() == 2 && shownTexts(main.window.decorView).any { it.startsWith("已用") } }
        assertEquals(".ui.analysis.file.AnalysisStorageActivity", open(R.id.btn_analysis))
        assertEquals(".ui.analysis.app.PackageAnalysisActivity", open(R.id.btn_app))
        // With the usage stats op ignored, the app analysis button shows a prompt dialog instead
        // of starting an activity.
        shadowOf(main.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), main.packageName, AppOpsManager.MODE_IGNORED)
        // Advances the clock by a second so the repeated click on the same button does not fall
        // within the throttle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        open(R.id.btn_app)
        assertTrue("提示" in dialogTexts())

        tab(2)
        waitUntil { interstitials() == 3 }
        assertEquals(".ui.record.zip.ZipRecordActivity", open(R.id.action_zip))
        assertTrue(main.findViewById<View>(R.id.action_clean_trash)!!.isShown)

        tab(3)
        waitUntil { "点击登录" in shownTexts(main.window.decorView) }
        assertEquals(".ui.login.LoginActivity", open(R.id.text_nickname))
        waitUntil { interstitials() == 4 }
        tab(1)
        // A real sleep followed by an idle gives any delayed ad time to appear; returning to tab 1
        // must leave the count at 4.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, interstitials())
    }

    @Test
    fun searchFindsAFileByPartOfItsName() {
        MediaStoreProvider.register()
        File(Environment.getExternalStorageDirectory(), "Download/report-2026.pdf").apply { parentFile!!.mkdirs(); writeText("pdf") }
        launch()
        main.showSearchFragment()
        shadowOf(Looper.getMainLooper()).idle()
        // t-20 matches the middle of report-2026.pdf, so search must match any part of the name,
        // not just its start.
        main.supportFragmentManager.findFragmentById(R.id.full_fragment_container)!!.requireView()
            .findViewById<EditText>(R.id.edit_search).setText("t-20")
        waitUntil { "report-2026.pdf" in shownTexts(main.window.decorView) }
    }

    @Test
    fun withoutFileAccessTheBannerShowsAndChannel003HidesCleaning() {
        fileAccess(false)
        // Replaces the channel provider with one that answers 003 before launch, so MainActivity
        // reads that channel.
        loadKoinModules(module {
            single<ChannelInfoProvider> { object : ChannelInfoProvider { override fun getChannel() = "003"; override fun getRealChannel() = "003" } }
        })
        launch(permission = false)
        waitUntil { main.findViewById<View>(R.id.layout_check)!!.isShown }
        tab(2)
        assertFalse(main.findViewById<View>(R.id.action_clean_trash)!!.isShown)
        // In this channel the tools tab hides both the trash cleaning and the accelerate actions.
        assertFalse(main.findViewById<View>(R.id.action_accelerate)!!.isShown)
    }
}
