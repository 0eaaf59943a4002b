/*
 * installApp registers a fake installed package whose apk is a junk file of the given size;
 * AppManagerActivityTest uses it too. The test checks the app list flow of AppManagerViewModel
 * against packages made this way. User apps are expected as ApkInfo with name, size and install
 * time, system apps are left out, and a removed package is gone on the next collection.
 */
package com.ralterix.android.esexplorer.ui.explorer.categorys.app

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.robolectric.RuntimeEnvironment
import com.ralterix.android.esexplorer.ui.tools.junk
import com.ralterix.android.pkgmanager.ApkInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Installs [name] as [packageName], its apk a file of [size] bytes. */
fun installApp(packageName: String, name: String, size: Int = 2048, date: Long = 1_700_000_000_000, flags: Int = 0) {
    val app = RuntimeEnvironment.getApplication()
    // The apk file's length is what the expected ApkInfo size matches, for example the default
    // 2048 bytes.
    val apk = junk(app.cacheDir, "$packageName.apk", size)
    shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        this.packageName = packageName
        firstInstallTime = date
        applicationInfo = ApplicationInfo().apply {
            this.packageName = packageName
            this.flags = flags
            sourceDir = apk.path
            nonLocalizedLabel = name
        }
    })
}

@RunWith(RobolectricTestRunner::class)
class AppListRulesTest {

    @Test
    fun listsUserAppsOnlyAndDropsAnUninstalledOne() {
        val app = RuntimeEnvironment.getApplication()
        installApp("com.example.notes", "笔记", size = 3000, date = 1_600_000_000_000)
        installApp("com.example.alarm", "Alarm")
        // FLAG_SYSTEM marks this package as a system app, and it is expected to be left out even
        // though it passes the ours filter.
        installApp("com.android.phone", "电话", flags = ApplicationInfo.FLAG_SYSTEM)
        val viewModel = AppManagerViewModel(app)
        // Narrows the list to com.-prefixed packages other than the test app's own, so the test
        // app itself is left out of the comparison.
        val ours = { list: List<ApkInfo> -> list.filter { it.packageName.startsWith("com.") && it.packageName != app.packageName } }

        assertEquals(
            listOf(
                ApkInfo("com.example.alarm", "Alarm", 2048, 1_700_000_000_000),
                ApkInfo("com.example.notes", "笔记", 3000, 1_600_000_000_000),
            ),
            ours(runBlocking { viewModel.flowOfAppList.first() }),
        )

        shadowOf(app.packageManager).removePackage("com.example.alarm")
        // Calling first() collects anew, so the list reflects the package manager after the
        // removal.
        assertEquals(listOf("com.example.notes"), ours(runBlocking { viewModel.flowOfAppList.first() }).map { it.packageName })
    }
}
