/*
 * Checks logout, unregistering and VIP through LoginRepository and UserProfileViewModel against
 * the backend server rule. signIn() asks the server to send a code, reads back the code the server
 * stored for that phone and logs in with it. user() reads the first value of the local user flow.
 */
package com.ralterix.android.repository

import android.os.Looper
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.network.Result
import com.ralterix.android.ad.waitUntil
import com.ralterix.android.backend.BackendServer
import com.ralterix.android.backend.BackendServerRule
import com.ralterix.android.esexplorer.initProfile
import com.ralterix.android.esexplorer.ui.main.UserProfileViewModel
import com.ralterix.android.repository.repo.login.LoginRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginRepositoryTest {
    @get:Rule
    val server = BackendServerRule()

    private lateinit var repository: LoginRepository
    /**
     * Because it is lazy, the view model is first built inside a test, after setUp has run
     * initProfile.
     */
    private val viewModel by lazy { UserProfileViewModel() }

    @Before
    fun setUp() {
        initProfile()
        repository = GlobalContext.get().get()
    }

    private fun user() = runBlocking { repository.localUserInfo().first() }

    private fun signIn(phone: String) = runBlocking {
        repository.sendCode(phone)
        assertTrue(repository.login(phone, BackendServer.codes.getValue(phone)) is Result.Success)
    }

    @Test
    fun logoutAndUnregisterLeaveNoUser() {
        signIn("13900000001")
        viewModel.logout()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(user())
        // Logout clears only the local user; the account on the server remains.
        assertTrue(BackendServer.accounts.containsKey("u13900000001"))

        signIn("13900000002")
        viewModel.unregister()
        // Unregistering is awaited by polling. Exactly one request must carry the user id, and the
        // server must have dropped the account.
        waitUntil { user() == null }
        assertEquals("u13900000002", BackendServer.requests("/user/unregister").single()["userId"])
        assertFalse(BackendServer.accounts.containsKey("u13900000002"))
    }

    @Test
    fun refusedUnregisterKeepsTheUser() {
        signIn("13900000003")
        // The route is replaced with an error reply, so unregister returns Result.Error with the
        // server's message and the local user stays.
        BackendServer.route("/user/unregister") { BackendServer.fail(1004, "账号不存在") }
        val result = runBlocking { repository.unregister() }
        assertEquals("账号不存在", (result as Result.Error).error.errorMessage)
        assertNotNull(user())
    }

    @Test
    fun updateVipTurnsVipOnForTheAdLibrary() {
        // VIP starts off in the ad library. After the main looper runs, updateVip must have turned
        // it on both there and in the repository's flow.
        assertFalse(AdSdk.isVip())
        viewModel.updateVip()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AdSdk.isVip())
        assertTrue(runBlocking { repository.vipFlow().first() })
    }
}
