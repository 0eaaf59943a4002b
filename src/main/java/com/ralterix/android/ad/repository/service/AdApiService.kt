/*
 * Declares the Retrofit endpoints the ad code calls: IP reporting, a blacklist lookup, ad switch
 * and loop-play configuration, random feed and video ads, and launch, behavior, CPM and load-data
 * reports. Every method is a suspend function that posts a form-encoded body built from its map,
 * so each key-value pair becomes one form field. Each returns the response body parsed into an
 * ApiResponse wrapping the bean for that endpoint.
 */
package com.ralterix.android.ad.repository.service

import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.model.AdConfigBean
import com.ralterix.android.ad.repository.model.AdLoopPlayBean
import com.ralterix.android.ad.repository.model.BlackBean
import com.ralterix.android.ad.repository.model.FeedBean
import com.ralterix.android.ad.repository.model.ReportBehaviorBean
import com.ralterix.android.ad.repository.model.ReportIpBean
import com.ralterix.android.ad.repository.model.VideoBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AdApiService {

    @FormUrlEncoded
    @POST("/reportIp/report")
    suspend fun doReportIpReport(@FieldMap params:HashMap<String,Any> = HashMap()):ApiResponse<ReportIpBean>

    @FormUrlEncoded
    @POST("/ad/oaidOrSerialIdBlack")
    suspend fun getBlackId(@FieldMap params:HashMap<String,Any> = HashMap()):ApiResponse<BlackBean>

    @FormUrlEncoded
    @POST("/report/eventReport")
    suspend fun eventReport(@FieldMap params:HashMap<String,Any>):ApiResponse<Any>

    @FormUrlEncoded
    @POST("/ad/getAdSwitchV4")
    suspend fun getAdSwitchV4(@FieldMap params:HashMap<String,Any> = HashMap()):ApiResponse<AdConfigBean>

    @FormUrlEncoded
    @POST("/app/ad/getShuquAdPlayConfig")
    suspend fun getAdLoopPlayConfig(@FieldMap params:HashMap<String,String>):ApiResponse<AdLoopPlayBean>

    @FormUrlEncoded
    @POST("/app/ad/randomAdFeed")
    suspend fun randomAdFeed(@FieldMap params:HashMap<String,String>):ApiResponse<FeedBean>

    @FormUrlEncoded
    @POST("/app/ad/randomAdVideo")
    suspend fun randomAdVideo(@FieldMap params:HashMap<String,String>):ApiResponse<VideoBean>


    @FormUrlEncoded
    @POST("/v3/report/launch")
    suspend fun launchApp(@FieldMap params:HashMap<String,String>):ApiResponse<ReportBehaviorBean>

    @FormUrlEncoded
    @POST("/v3/report/behavior")
    suspend fun reportBehavior(@FieldMap params:HashMap<String,String>):ApiResponse<Any>

    @FormUrlEncoded
    @POST("/v3/report/reportCpm")
    suspend fun reportCpm(@FieldMap params:HashMap<String,String>):ApiResponse<Any>

    @FormUrlEncoded
    @POST("/v3/report/reportLoadData")
    suspend fun reportLoadData(@FieldMap params:HashMap<String,String>):ApiResponse<Any>
}
