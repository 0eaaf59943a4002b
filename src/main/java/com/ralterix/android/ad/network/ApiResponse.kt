package com.ralterix.android.ad.network

/** The server's answer: {"code": 200, "msg": "...", "data": ...}; any other code is a business error. */
data class ApiResponse<T>(val code: Int, val msg: String?, val data: T) {
    val isSuccessful: Boolean
        get() = code == SUCCESS_CODE

    companion object {
        const val SUCCESS_CODE = 200
    }
}
