package com.ralterix.android.ad.network

/** A failed request: the server's code and message, or -100 when no answer could be read. */
class BusinessException(val errorCode: Int, val errorMessage: String?) : Exception(errorMessage)
