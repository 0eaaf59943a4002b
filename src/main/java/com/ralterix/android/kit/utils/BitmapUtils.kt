/*
 * Writes a bitmap to a file at quality 100, creating missing parent folders first. The file is PNG
 * for a .png extension in any letter case and JPEG otherwise, and a failed compress throws.
 */
package com.ralterix.android.kit.utils

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

object BitmapUtils {

    fun save(bitmap: Bitmap, file: File) {
        file.parentFile?.mkdirs()
        val format = if (file.extension.equals("png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        FileOutputStream(file).use {
            if (!bitmap.compress(format, 100, it)) throw IllegalStateException("compress failed: $file")
        }
    }
}
