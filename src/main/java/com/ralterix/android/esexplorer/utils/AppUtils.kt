/*
 * Reports whether the app may write to shared storage: all-files access from Android 11, the write
 * permission below that.
 */
package com.ralterix.android.esexplorer.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat

object AppUtils {

    @JvmStatic
    fun checkPermisson(context: Context): Boolean {
        // R is API 30.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
        }
    }
}
