/*
 * Tests PrivacyDialog after initProfile has set up the ad library and profile definitions against
 * BackendServer. setUp waits until businessId has arrived, because the dialog's content text
 * embeds it. One test checks the title, the start of the content and that the privacy link opens
 * SimpleBrowserActivity on POLICY_URL; the other checks that the disagree and agree buttons behave
 * the same in both strict modes.
 */
package com.ralterix.android.esexplorer.dialog

import android.app.Activity
import android.text.Spanned
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.waitUntil
import com.ralterix.android.backend.BackendServerRule
import com.ralterix.android.esexplorer.POLICY_URL
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.initProfile
import com.ralterix.android.esexplorer.shownTexts
import com.ralterix.android.esexplorer.ui.SimpleBrowserActivity
import com.ralterix.android.esexplorer.utils.UrlClickableSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyDialogTest {
    @get:Rule
    val server = BackendServerRule()

    /**
     * Lazy, so the activity is built on first use inside a test, after setUp has run.
     */
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Before
    fun setUp() {
        initProfile()
        // businessId is filled from the /ad/getAdSwitchV4 reply, which arrives asynchronously.
        waitUntil { AdConfigCache.businessId.isNotEmpty() }
    }

    @Test
    fun showsTheTextsAndItsPolicyLinkOpensTheBrowser() {
        PrivacyDialog(activity, false, {}, {}).show()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val content = dialog.findViewById<TextView>(R.id.content)!!
        val appName = activity.getString(R.string.app_name)
        assertEquals("欢迎来到$appName", dialog.findViewById<TextView>(R.id.title)!!.text.toString())
        // The content text is the failure message, so a mismatch shows what was shown.
        assertTrue(content.text.toString(), content.text.startsWith("欢迎您使用$appName!${AdConfigCache.businessId}:"))

        val text = content.text as Spanned
        // Finds the link span by the text it covers; single fails if no span or more than one
        // covers that text.
        val policy = text.getSpans(0, text.length, UrlClickableSpan::class.java)
            .single { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == "《隐私协议》" }
        policy.onClick(content)
        // Takes the intent the span's click started, so the browser can be built from exactly that
        // intent.
        val intent = shadowOf(activity).nextStartedActivity
        val browser = Robolectric.buildActivity(SimpleBrowserActivity::class.java, intent).setup().get()
        assertTrue("隐私协议" in shownTexts(browser.findViewById(R.id.top_bar_layout)!!))
        val webView = browser.findViewById<FrameLayout>(R.id.web_view_container)!!.getChildAt(0) as WebView
        // The shadow records the last URL the WebView was asked to load.
        assertEquals(POLICY_URL, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun agreeClosesAndAcceptsDisagreeDenies() {
        // Both strict values are expected to behave the same: disagree reports denied and leaves
        // the dialog open, agree reports accept and closes it.
        for (strict in listOf(false, true)) {
            val calls = mutableListOf<String>()
            val dialog = PrivacyDialog(activity, strict, { calls += "accept" }, { calls += "denied" })
            dialog.show()
            // performClick runs the listener at once, so calls can be checked right after.
            dialog.findViewById<TextView>(R.id.btn_disagree)!!.performClick()
            assertEquals(listOf("denied"), calls)
            assertTrue(dialog.isShowing)
            dialog.findViewById<TextView>(R.id.btn_agree)!!.performClick()
            assertEquals(listOf("denied", "accept"), calls)
            assertFalse(dialog.isShowing)
        }
    }
}
