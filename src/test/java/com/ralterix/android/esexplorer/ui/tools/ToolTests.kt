package com.ralterix.android.esexplorer.ui.tools

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Runs the main looper until [condition] holds (work on Dispatchers.IO comes back through it). */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Writes [size] bytes to [path] under [root], making its folders. */
fun junk(root: File, path: String, size: Int = 1000): File =
    File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }
