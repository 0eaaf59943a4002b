/*
 * Checks how server answers become Result values, through
 * Repositories.adRepository.loadRandomVideo and through ResultTransformer.asResultFlow directly.
 * setUp calls initAdSdk before each test while BackendServerRule restarts the server with fresh
 * data. A successful call yields the route's data; failures yield a BusinessException whose code
 * is either the server's own or -100, depending on how the answer fails.
 */
package com.ralterix.android.ad.network

import com.ralterix.android.ad.initAdSdk
import com.ralterix.android.ad.repository.Repositories
import com.ralterix.android.ad.repository.model.FeedBean
import com.ralterix.android.ad.repository.model.VideoBean
import com.ralterix.android.backend.BackendServer
import com.ralterix.android.backend.BackendServerRule
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultTransformerTest {
    @get:Rule
    val server = BackendServerRule()

    @Before
    fun setUp() {
        initAdSdk()
    }

    /**
     * runBlocking is needed because loadRandomVideo suspends.
     */
    private fun loadVideo() = runBlocking { Repositories.adRepository.loadRandomVideo() }

    /**
     * If the call succeeded, the cast throws and the test fails.
     */
    private fun videoError(): BusinessException = (loadVideo() as Result.Error).error

    @Test
    fun successGivesTheServersData() {
        val video = (loadVideo() as Result.Success<VideoBean>).data
        // The server replaces {host} in its data file with address, so the URLs are absolute under
        // it.
        assertEquals(BackendServer.address + "files/reward.mp4", video.videoUrl)
        assertEquals(BackendServer.address + "landing", video.jumpUrl)
    }

    @Test
    fun failuresGiveTheServersCodeOrMinus100() {
        // With no video the route replies with HTTP 200 and business code 1001.
        BackendServer.data.video = null
        videoError().let { assertEquals(1001 to "无可用广告", it.errorCode to it.errorMessage) }

        // route replaces the handler; an HTTP 403 whose JSON also carries code 403 is expected to
        // give -100.
        BackendServer.route("/app/ad/randomAdVideo") { BackendServer.fail(403, "forbidden", status = 403) }
        assertEquals(-100, videoError().errorCode)

        // An HTTP 500 whose body is well-formed JSON is expected to keep the server's code and
        // message.
        BackendServer.route("/app/ad/randomAdVideo") { BackendServer.fail(5001, "服务维护中", status = 500) }
        videoError().let { assertEquals(5001 to "服务维护中", it.errorCode to it.errorMessage) }

        // A body that isn't JSON gives -100.
        BackendServer.route("/app/ad/randomAdVideo") { BackendServer.Reply(502, "<html>Bad Gateway</html>".toByteArray()) }
        assertEquals(-100, videoError().errorCode)

        BackendServer.stop()
        // With the server stopped the connection fails, which also gives -100.
        assertEquals(-100, videoError().errorCode)
    }

    @Test
    fun flowEmitsLoadingFirst() {
        val results = runBlocking {
            // toList collects until the flow completes; on success that is Loading followed by
            // Success.
            ResultTransformer.asResultFlow({ RetrofitClient.adApiService.randomAdFeed(hashMapOf()) }).toList()
        }
        assertTrue(results[0] is Result.Loading)
        val feed = (results[1] as Result.Success<FeedBean>).data
        assertEquals(BackendServer.address + "files/feed3.png", feed.image3)
        assertEquals(2, results.size)

        BackendServer.stop()
        val failed = runBlocking {
            ResultTransformer.asResultFlow({ RetrofitClient.adApiService.randomAdFeed(hashMapOf()) }).toList()
        }
        // A fast failure can cancel the collector before it takes Loading, so only the Error is sure.
        assertEquals(-100, (failed.last() as Result.Error).error.errorCode)
    }
}
