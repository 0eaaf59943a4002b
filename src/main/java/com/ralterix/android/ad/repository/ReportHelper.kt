/*
 * Builds event and price parameter maps, logs them and sends each one in its own coroutine on the
 * IO dispatcher.
 */
package com.ralterix.android.ad.repository

import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.utils.AdLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Sends ad events and prices to the ad server, without waiting for the answer. */
object ReportHelper {
    enum class AdEventType { AdLoaded, AdShowed, AdError }

    enum class AdPositionType { Splash, ReSplash, Interstitial, Full, RewardVideo, Feed }

    /**
     * With a SupervisorJob, one failing report cancels neither the scope nor the other reports.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun reportAdEvent(
        requestId: String,
        eventType: AdEventType,
        sdkName: String = "",
        positionType: AdPositionType,
        cpm: Int = 0,
        errorCode: String = "",
    ) {
        // businessId is read from the cache at call time and stays empty until a switch answer has
        // been saved.
        val params = mapOf(
            "requestId" to requestId,
            "eventType" to eventType.name,
            "sdkName" to sdkName,
            "positionType" to positionType.name,
            "cpm" to cpm,
            "errorCode" to errorCode,
            "businessId" to AdConfigCache.businessId,
        )
        AdLog.d(AdLog.AdReportTag, "reportAdEvent $params")
        scope.launch { Repositories.adRepository.eventReport(params) }
    }

    fun reportCpm(sdkName: String, positionType: AdPositionType, cpm: Int) {
        val params = mapOf("sdkName" to sdkName, "positionType" to positionType.name, "cpm" to cpm.toString())
        AdLog.d(AdLog.AdReportTag, "reportCpm $params")
        scope.launch { Repositories.adRepository.reportCpm(params) }
    }

    /**
     * Example: "12.7" gives 12, while null or "abc" gives 0.
     */
    fun toCpmInt(ecpm: String?): Int = ecpm?.toDoubleOrNull()?.toInt() ?: 0
}
