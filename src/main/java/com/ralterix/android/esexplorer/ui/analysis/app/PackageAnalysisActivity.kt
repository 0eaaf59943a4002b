/*
 * Lists the installed non-system apps with their foreground time over the last seven days, most
 * used first. onCreate sets up the list, then loadUsages runs on the IO dispatcher. Its result
 * replaces apps, and only then is the adapter attached, so the adapter never reads apps before
 * loading ends. The adapter then binds each row from apps by position.
 */
package com.ralterix.android.esexplorer.ui.analysis.app

import android.app.usage.UsageStatsManager
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.ActivityRecyclerViewBinding
import com.ralterix.android.esexplorer.databinding.ItemPackageSummaryBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.esexplorer.ui.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/** The installed apps with their foreground time of the last seven days, most used first. */
class PackageAnalysisActivity : BaseActivity() {

    /**
     * Holds one row: the app's label, its icon and its summed foreground time in milliseconds.
     */
    private class PackageUsage(val name: String, val icon: Drawable, val usageTime: Long)

    private val binding by lazy { ActivityRecyclerViewBinding.inflate(layoutInflater) }
    private var apps: List<PackageUsage> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.topBarLayout.addLeftBackImageButton().onThrottleClick { finish() }
        binding.topBarLayout.setTitle(R.string.text_app_analysis)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        lifecycleScope.launch {
            apps = withContext(Dispatchers.IO) { loadUsages() }
            binding.recyclerView.adapter = adapter
        }
    }

    private fun loadUsages(): List<PackageUsage> {
        val end = System.currentTimeMillis()
        val usageStatsManager = getSystemService(UsageStatsManager::class.java)
        // Daily buckets can hold several entries for one package, so entries are grouped by
        // package name and their foreground times summed. For example, 10, 20 and 30 minutes give
        // 60 minutes. If the manager is null, orEmpty leaves an empty map.
        val usage = usageStatsManager?.queryUsageStats(
            UsageStatsManager.INTERVAL_DAILY, end - TimeUnit.DAYS.toMillis(7), end
        ).orEmpty().groupBy { it.packageName }.mapValues { (_, stats) -> stats.sumOf { it.totalTimeInForeground } }
        // Apps with the system flag are left out. Apps missing from the usage map get 0, so they
        // sort after every app with recorded use.
        return packageManager.getInstalledApplications(0)
            .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 }
            .map { PackageUsage(it.loadLabel(packageManager).toString(), it.loadIcon(packageManager), usage[it.packageName] ?: 0L) }
            .sortedByDescending { it.usageTime }
    }

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = apps.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                ItemPackageSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val app = apps[position]
            val item = ItemPackageSummaryBinding.bind(holder.itemView)
            item.icon.setImageDrawable(app.icon)
            item.textName.text = app.name
            val minutes = TimeUnit.MILLISECONDS.toMinutes(app.usageTime)
            // Times of 60 minutes or more are split into hours and remaining minutes; for example,
            // 135 minutes gives 2 and 15. Shorter times show the minute count alone.
            item.textTime.text = if (minutes >= 60) "使用${minutes / 60}小时${minutes % 60}分钟" else "使用${minutes}分钟"
        }
    }
}
