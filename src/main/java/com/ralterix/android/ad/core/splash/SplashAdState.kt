package com.ralterix.android.ad.core.splash

import com.ralterix.android.ad.core.Ad

/**
 * The lifecycle states of a splash ad. Only LoadSuccess carries data, the loaded Ad; the other
 * states are singletons.
 */
sealed interface SplashAdState {
    data object Idle : SplashAdState
    data object Loading : SplashAdState
    data object Closed : SplashAdState
    data object Shown : SplashAdState
    data class LoadSuccess(val ad: Ad) : SplashAdState
}
