/*
 * Declares the account and feedback endpoints as form-encoded Retrofit POST calls. Each one
 * suspends and returns an ApiResponse, and only login carries a UserInfo payload.
 */
package com.ralterix.android.repository.network.api

import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.repository.network.api.model.UserInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The app's account and feedback calls, on the same backend as AdApiService. */
interface UserApiService {

    @FormUrlEncoded
    @POST("/user/sendCode")
    suspend fun sendCode(@Field("phone") phone: String): ApiResponse<Any>

    @FormUrlEncoded
    @POST("/user/login")
    suspend fun login(@Field("phone") phone: String, @Field("code") code: String): ApiResponse<UserInfo>

    @FormUrlEncoded
    @POST("/user/unregister")
    suspend fun unregister(@Field("userId") userId: String): ApiResponse<Any>

    /**
     * userId may be empty, because LoginRepository sends an empty string when no one is signed in.
     */
    @FormUrlEncoded
    @POST("/app/feedback")
    suspend fun feedback(@Field("content") content: String, @Field("userId") userId: String): ApiResponse<Any>
}
