/*
 * Installs two labelled packages and records daily usage for them. It then checks that
 * PackageAnalysisActivity lists each label followed by its usage time, with the most used app
 * first.
 */
package com.ralterix.android.esexplorer.ui.analysis

import android.app.usage.UsageStatsManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.idleUntil
import com.ralterix.android.esexplorer.shownTexts
import com.ralterix.android.esexplorer.ui.analysis.app.PackageAnalysisActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

@RunWith(RobolectricTestRunner::class)
class PackageAnalysisActivityTest {

    @Test
    fun listsAppsWithTheirUsageMostUsedFirst() {
        val app = RuntimeEnvironment.getApplication()
        listOf("com.example.reader" to "阅读器", "com.example.music" to "音乐").forEach { (pkg, label) ->
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
            })
        }
        val now = System.currentTimeMillis()
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        // Each entry spans from an hour ago to a second ago, and its minutes are turned into
        // milliseconds of foreground time. Music has two entries, 90 + 35 = 125 minutes, expected
        // as 2 hours 5 minutes, and reader has 20 minutes. The rows are therefore expected to sum
        // the entries per package and sort by that total.
        listOf("com.example.music" to 90L, "com.example.music" to 35L, "com.example.reader" to 20L).forEach { (pkg, minutes) ->
            usage.addUsageStats(
                UsageStatsManager.INTERVAL_DAILY,
                UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(now - 3_600_000)
                    .setLastTimeStamp(now - 1000).setTotalTimeInForeground(minutes * 60_000).build()
            )
        }

        val activity = Robolectric.buildActivity(PackageAnalysisActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waits until both rows are bound before reading their texts.
        idleUntil { list.childCount >= 2 }
        val shown = shownTexts(list)
        assertEquals(listOf("音乐", "使用2小时5分钟", "阅读器", "使用20分钟"), shown.take(4))
    }
}
