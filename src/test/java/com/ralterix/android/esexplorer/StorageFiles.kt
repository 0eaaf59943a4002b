package com.ralterix.android.esexplorer

import android.os.Environment
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Makes a file of [size] bytes at [path] under the emulated storage. */
fun storageFile(path: String, size: Int = 1): File =
    File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(size))
    }

/** Runs the main looper until [done] holds (work on IO threads comes back there). */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
