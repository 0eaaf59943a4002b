/*
 * Provides app identity values to the ad library. The name is read from string resources on each
 * call. The client and project ids are read from Koin properties once, at construction, and
 * default to empty strings.
 */
package com.ralterix.android.esexplorer.ad

import android.content.Context
import com.ralterix.android.ad.core.config.AppInfoProvider
import com.ralterix.android.esexplorer.R
import org.koin.core.component.KoinComponent

class AppInfoProviderImpl(private val context: Context) : AppInfoProvider, KoinComponent {
    private val appClient: String = getKoin().getProperty("appClient", "")
    private val projectId: String = getKoin().getProperty("projectId", "")

    override fun getAppName(): String {
        return context.resources.getString(R.string.app_name)
    }

    override fun getVersion(): String {
        // Returned as a fixed literal rather than read from the package info.
        return "1.0.0"
    }

    override fun getAppClient(): String {
        return appClient
    }

    override fun getProjectId(): String {
        return projectId
    }

}
