/*
 * Builds the ad server's Retrofit service lazily, with the host read from the app's
 * host.properties asset. init rereads the host on each call and drops the cached service when the
 * host has changed. The next read of adApiService then builds a service for the new base URL, with
 * 10-second timeouts and the shared Gson.
 */
package com.ralterix.android.ad.network

import android.content.Context
import com.ralterix.android.ad.repository.service.AdApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Properties
import java.util.concurrent.TimeUnit

/** The ad server's client. */
object RetrofitClient {
    private var baseUrl: String? = null
    private var service: AdApiService? = null

    fun init(context: Context) {
        // A missing asset makes the open throw; a missing key leaves host null.
        val host = context.assets.open("host.properties").use { Properties().apply { load(it) } }
            .getProperty("host")
        if (host != baseUrl) {
            baseUrl = host
            service = null
        }
    }

    /**
     * Reading this before init has stored a host fails in checkNotNull with an
     * IllegalStateException.
     */
    val adApiService: AdApiService
        get() = service ?: Retrofit.Builder()
            .baseUrl(checkNotNull(baseUrl) { "AdSdk.init has not read host.properties" })
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create(GsonFactory.gson))
            .build()
            .create(AdApiService::class.java)
            .also { service = it }
}
