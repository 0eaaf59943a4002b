/*
 * Provides small Context and Fragment helpers for short toasts, for the usage-stats grant check,
 * and for opening the system pages where the user grants usage access or file access.
 * requestExternalStorageManager combines the file-access check with that settings page.
 */
package com.ralterix.android.esexplorer.extensions

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.ralterix.android.esexplorer.utils.AppUtils

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Fragment.toast(message: String) {
    requireContext().toast(message)
}

fun Fragment.successToast(message: String) {
    requireContext().toast(message)
}

/** Whether the app may read usage stats. */
fun Context.checkUsageStats(): Boolean {
    val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
    // Only MODE_ALLOWED counts as granted; MODE_DEFAULT and any other mode give false.
    val mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), packageName)
    return mode == AppOpsManager.MODE_ALLOWED
}

fun Context.openUsagePermissionSetting() {
    // NEW_TASK lets this start from a non-activity context such as the application.
    startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Opens the system setting that grants file access. */
fun Context.openExternalStorageManagerSetting() {
    // On Android 11 and up this opens the all-files-access page for this package; earlier versions
    // get the app details page instead.
    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$packageName"))
    } else {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
    }
    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Runs [action] when all-files access is granted, else opens the system setting for it. */
fun requestExternalStorageManager(fragment: Fragment, action: () -> Unit) {
    val context = fragment.requireContext()
    if (AppUtils.checkPermisson(context)) {
        action()
    } else {
        // The action does not run after the user grants access there. It runs only on a later call
        // that finds AppUtils.checkPermisson true.
        context.openExternalStorageManagerSetting()
    }
}
