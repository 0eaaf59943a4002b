/*
 * Drives the feedback screen against the backend server rule. One test types content and submits
 * it, then checks that the single request recorded on the feedback path carries that content. The
 * other test submits nothing and expects a toast, a screen that stays open and no request.
 */
package com.ralterix.android.esexplorer.ui.settings

import android.widget.EditText
import android.widget.TextView
import com.ralterix.android.ad.waitUntil
import com.ralterix.android.backend.BackendServer
import com.ralterix.android.backend.BackendServerRule
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.initProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    @get:Rule
    val server = BackendServerRule()

    @Before
    fun setUp() = initProfile()

    @Test
    fun submittedFeedbackReachesTheServer() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.content)!!.setText("希望支持更多压缩格式")
        activity.findViewById<TextView>(R.id.btn_submit)!!.performClick()
        // Finishing can happen after the click returns, so the test polls before reading the
        // recorded requests. single() fails on zero posts and on several.
        waitUntil { activity.isFinishing }
        assertEquals("希望支持更多压缩格式", BackendServer.requests("/app/feedback").single()["content"])
    }

    @Test
    fun emptyFeedbackIsRefused() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.btn_submit)!!.performClick()
        // The toast is polled for first. Once it matches, the screen must still be open and no
        // feedback request may be recorded, so an empty field is refused before anything is sent.
        waitUntil { ShadowToast.getTextOfLatestToast() == "请输入反馈内容" }
        assertFalse(activity.isFinishing)
        assertTrue(BackendServer.requests("/app/feedback").isEmpty())
    }
}
