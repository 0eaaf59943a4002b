/*
 * Tests phone login against the fake backend, after initProfile has set up the profile state.
 * openPhoneLogin switches the login screen to the phone form. The tests then send a code, fill in
 * the fields and click login. They check the toasts, the requests the fake server received and the
 * user stored by LoginRepository.
 */
package com.ralterix.android.esexplorer.ui.login

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.ralterix.android.ad.waitUntil
import com.ralterix.android.backend.BackendServer
import com.ralterix.android.backend.BackendServerRule
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.initProfile
import com.ralterix.android.repository.repo.login.LoginRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule
    val server = BackendServerRule()

    private val phone = "13800000000"

    @Before
    fun setUp() = initProfile()

    /**
     * Reads the first value of the locally stored user from the Koin LoginRepository; null means
     * no user is kept.
     */
    private fun user() = runBlocking { GlobalContext.get().get<LoginRepository>().localUserInfo().first() }

    private fun openPhoneLogin() = Robolectric.buildActivity(LoginActivity::class.java).setup().get().also {
        it.findViewById<TextView>(R.id.btn_phone_login)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun toastShown(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun sendCodeThenLogInWithItKeepsTheUser() {
        val activity = openPhoneLogin()
        activity.findViewById<EditText>(R.id.edit_phone)!!.setText(phone)
        activity.findViewById<TextView>(R.id.btn_send_code)!!.performClick()
        toastShown("验证码已发送")

        // The fake server keeps the code it sent for each phone number; getValue fails if no code
        // was sent for this one.
        activity.findViewById<EditText>(R.id.edit_verify_code)!!.setText(BackendServer.codes.getValue(phone))
        activity.findViewById<TextView>(R.id.btn_login)!!.performClick()
        waitUntil { activity.isFinishing }
        val user = user()!!
        // The stored user id is u followed by the phone number, and the nickname ends with the
        // number's last four digits, 0000.
        assertEquals("u$phone", user.userId)
        assertEquals("用户0000", user.nickname)
        assertFalse(user.isGuest)
    }

    @Test
    fun wrongOrEmptyInputShowsAnErrorAndKeepsNoUser() {
        val activity = openPhoneLogin()
        val login = activity.findViewById<TextView>(R.id.btn_login)!!
        activity.findViewById<TextView>(R.id.btn_send_code)!!.performClick()
        toastShown("请输入手机号")
        login.performClick()
        toastShown("请输入手机号")

        activity.findViewById<EditText>(R.id.edit_phone)!!.setText(phone)
        // Moves the main looper clock forward two seconds before the next click, so that click
        // does not fall within the click throttle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        login.performClick()
        toastShown("请输入验证码")
        // An empty code is rejected on the device, so no login request reaches the server.
        assertTrue(BackendServer.requests("/user/login").isEmpty())

        activity.findViewById<EditText>(R.id.edit_verify_code)!!.setText("000000")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        login.performClick()
        toastShown("验证码错误")
        assertFalse(activity.isFinishing)
        // A code the fake server did not send leaves the screen open and no user stored.
        assertNull(user())
    }
}
