/*
 * Tracks whether any cellular or Wi-Fi network is up and exposes that as a StateFlow. After init
 * registers this object as the connectivity callback, the system's onAvailable and onLost calls
 * keep a set of live networks. The flag mirrors whether that set is non-empty, and it reads false
 * until the first callback arrives.
 */
package com.ralterix.android.ad.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object NetworkUtils : ConnectivityManager.NetworkCallback() {
    private val _networkStateFlow = MutableStateFlow(false)
    /**
     * Holds every network reported available and not yet lost; with Wi-Fi and cellular both up,
     * losing one keeps the flag true.
     */
    private val networks = mutableSetOf<Network>()


    val networkStateFlow: StateFlow<Boolean> = _networkStateFlow.asStateFlow()

    fun init(context: Context) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build(),
            this
        )
    }


    fun isNetworkConnected(): Boolean =
        _networkStateFlow.value


    /**
     * Any matching network sets the flag; it clears when the last one is lost.
     */
    override fun onAvailable(network: Network) {
        networks += network
        _networkStateFlow.value = true
    }

    override fun onUnavailable() {
        _networkStateFlow.value = false
    }

    override fun onLost(network: Network) {
        networks -= network
        _networkStateFlow.value = networks.isNotEmpty()
    }


}
