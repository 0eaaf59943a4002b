package com.ralterix.android.esexplorer.ui.tools

import android.app.Activity
import android.os.Looper
import android.view.View
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.initAdSdk
import com.ralterix.android.ad.waitUntil
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Runs the main looper until [condition] holds (work on Dispatchers.IO comes back through it). */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
}

/** Writes [size] bytes to [path] under [root], making its folders. */
fun junk(root: File, path: String, size: Int = 1000): File =
    File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

/** Clicks [id] in [activity], then runs the main looper. */
fun click(activity: Activity, id: Int) {
    activity.findViewById<View>(id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Starts the ad library against the backend stand-in with its ad switch open, so a reward ad shows and rewards. */
fun grantRewards() {
    initAdSdk()
    waitUntil { AdSdk.showAd() }
}
