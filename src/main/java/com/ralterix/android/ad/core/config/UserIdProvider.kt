package com.ralterix.android.ad.core.config

/** The signed-in user's id, sent with reports; empty when nobody is signed in. */
fun interface UserIdProvider {
    fun getUserId(): String

    companion object {
        val empty = UserIdProvider { "" }
    }
}
