package com.ralterix.android.filemanager.helper

import java.io.File
import java.util.Locale

private val units = arrayOf("B", "KB", "MB", "GB", "TB")

/** A byte count as a size a person reads, such as "12 MB" or "1.5 GB". */
fun Long.toHumanReadableSize(): String {
    var size = this.toDouble().coerceAtLeast(0.0)
    var unit = 0
    while (size >= 1024 && unit < units.size - 1) {
        size /= 1024
        unit++
    }
    val number = if (unit == 0 || size >= 100 || size % 1.0 == 0.0) {
        String.format(Locale.US, "%.0f", size)
    } else {
        String.format(Locale.US, "%.1f", size).removeSuffix(".0")
    }
    return "$number ${units[unit]}"
}

/** The file or folder [name] inside this folder. */
fun File.child(name: String): File = File(this, name)
