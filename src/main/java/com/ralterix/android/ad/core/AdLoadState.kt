/*
 * Outcome of an ad load: the loaded Ad, or an error code with an optional message.
 */
package com.ralterix.android.ad.core

sealed interface AdLoadState {
    data class Success(val ad: Ad) : AdLoadState
    data class Error(val code: Int, val message: String?) : AdLoadState
}
