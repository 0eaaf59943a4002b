/*
 * Sends each ad server call with a common set of identifying parameters and turns the answer into
 * a Result through asResult. The switch, blacklist and loop-play calls also give asResult a lambda
 * that saves the response's data. The switch and business id go to AdConfigCache, the blacklist
 * flag to AdLocalCache and the daily limit to AdLoopPlayCache. The feed, video and report calls
 * give no such lambda.
 */
package com.ralterix.android.ad.repository

import android.provider.Settings
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.network.Result
import com.ralterix.android.ad.network.ResultTransformer.asResult
import com.ralterix.android.ad.network.RetrofitClient
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache
import com.ralterix.android.ad.repository.model.AdConfigBean
import com.ralterix.android.ad.repository.model.AdLoopPlayBean
import com.ralterix.android.ad.repository.model.BlackBean
import com.ralterix.android.ad.repository.model.FeedBean
import com.ralterix.android.ad.repository.model.VideoBean

/** The ad server's calls. */
class AdRepository {
    /**
     * The getter reads RetrofitClient on each use, so a service rebuilt after init is picked up.
     */
    private val service get() = RetrofitClient.adApiService

    /**
     * The map is built fresh on each call, so the user id and ANDROID_ID are read at that moment;
     * a missing ANDROID_ID is sent as empty.
     */
    private fun commonParams(): HashMap<String, String> {
        val config = AdSdk.adConfig
        return hashMapOf(
            "appClient" to config.appInfoProvider.appClient,
            "projectId" to config.appInfoProvider.projectId,
            "version" to config.appInfoProvider.version,
            "channel" to config.channelInfoProvider.channel,
            "realChannel" to config.channelInfoProvider.realChannel,
            "userId" to config.userIdProvider.getUserId(),
            "serialId" to (Settings.Secure.getString(AdSdk.app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""),
        )
    }

    suspend fun loadAdSwitch(): Result<AdConfigBean> =
        asResult({ service.getAdSwitchV4(HashMap(commonParams())) }, { AdConfigCache.save(it.data) })

    suspend fun loadBlack(): Result<BlackBean> =
        asResult({ service.getBlackId(HashMap(commonParams())) }, { AdLocalCache.isBlack = it.data.isBlack })

    suspend fun loadLoopPlayConfig(): Result<AdLoopPlayBean> = asResult(
        { service.getAdLoopPlayConfig(commonParams()) },
        { AdLoopPlayCache.localRewardLimit = it.data.localRewardLimit })

    suspend fun loadRandomFeed(): Result<FeedBean> = asResult({ service.randomAdFeed(commonParams()) })

    suspend fun loadRandomVideo(): Result<VideoBean> = asResult({ service.randomAdVideo(commonParams()) })

    suspend fun eventReport(params: Map<String, Any>): Result<Any> =
        asResult({ service.eventReport(HashMap<String, Any>(commonParams()).apply { putAll(params) }) })

    suspend fun reportCpm(params: Map<String, String>): Result<Any> =
        asResult({ service.reportCpm(commonParams().apply { putAll(params) }) })
}
