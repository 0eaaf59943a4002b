package com.ralterix.android.repository.network.api.model

/** The signed-in user as the server returns it at sign-in; a guest counts as signed out. */
data class UserInfo(
    val userId: String,
    val nickname: String,
    val avatar: String,
    val isGuest: Boolean
)
