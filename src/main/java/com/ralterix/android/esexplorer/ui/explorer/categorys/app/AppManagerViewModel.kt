/*
 * Exposes a cold flow that, on each collection, lists the installed non-system packages on the IO
 * dispatcher as ApkInfo items sorted by label. Each item's size adds the base APK and any split
 * APKs.
 */
package com.ralterix.android.esexplorer.ui.explorer.categorys.app

import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.lifecycle.AndroidViewModel
import com.ralterix.android.pkgmanager.ApkInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.File

class AppManagerViewModel(private val app: Application) : AndroidViewModel(app) {

    val flowOfAppList: Flow<List<ApkInfo>> = flow { emit(installedApps()) }.flowOn(Dispatchers.IO)

    private fun installedApps(): List<ApkInfo> {
        val pm = app.packageManager
        // Packages without application info are dropped, and so are system apps.
        return pm.getInstalledPackages(0).mapNotNull { info ->
            val appInfo = info.applicationInfo ?: return@mapNotNull null
            if (appInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) return@mapNotNull null
            // A missing file's length counts as 0. For example, a 10 MB base and two 2 MB splits
            // give 14 MB.
            val apkFiles = listOfNotNull(appInfo.sourceDir) + appInfo.splitSourceDirs.orEmpty()
            ApkInfo(
                packageName = info.packageName,
                apkName = pm.getApplicationLabel(appInfo).toString(),
                apkSize = apkFiles.sumOf { File(it).length() },
                apkDate = info.firstInstallTime,
            )
        }.sortedBy { it.apkName }
    }
}
