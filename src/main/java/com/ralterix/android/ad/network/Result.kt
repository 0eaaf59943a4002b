/*
 * Holds the outcome of a repository call: data, a business error or a loading state.
 */
package com.ralterix.android.ad.network

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val error: BusinessException) : Result<Nothing>()
    class Loading<out T> : Result<T>()
}
