/*
 * Reads memory figures and frees background memory. memoryInfo fills a fresh MemoryInfo on each
 * call. startAccelerate asks the system to kill the background processes of every other installed
 * package, then emits how much available memory grew.
 */
package com.ralterix.android.esexplorer.ui.tools.accelerate

import android.app.ActivityManager
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceAccelerateViewModel(private val app: Application) : AndroidViewModel(app) {

    private val activityManager = app.getSystemService(ActivityManager::class.java)!!

    /**
     * One slot of extra buffer lets emit go through without suspending for a slow collector.
     */
    private val _accelerateResult = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    val accelerateResult: Flow<Long> = _accelerateResult

    fun memoryInfo(): ActivityManager.MemoryInfo =
        ActivityManager.MemoryInfo().also { activityManager.getMemoryInfo(it) }

    fun startAccelerate() {
        viewModelScope.launch {
            val before = memoryInfo().availMem
            withContext(Dispatchers.IO) {
                app.packageManager.getInstalledApplications(0)
                    .filter { it.packageName != app.packageName }
                    .forEach { activityManager.killBackgroundProcesses(it.packageName) }
            }
            // Clamped at zero, so if available memory fell meanwhile the result is 0, not
            // negative.
            _accelerateResult.emit((memoryInfo().availMem - before).coerceAtLeast(0L))
        }
    }
}
