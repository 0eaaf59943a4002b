/*
 * Holds the signed-in user as Gson JSON in SharedPreferences and mirrors it in a StateFlow, next
 * to a VIP flag kept in AdLocalCache. Account calls check their input locally and call
 * UserApiService through ResultTransformer. On success they save or clear the user.
 */
package com.ralterix.android.repository.repo.login

import android.content.Context
import com.ralterix.android.ad.network.BusinessException
import com.ralterix.android.ad.network.GsonFactory
import com.ralterix.android.ad.network.Result
import com.ralterix.android.ad.network.ResultTransformer
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.repository.network.api.UserApiService
import com.ralterix.android.repository.network.api.model.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The signed-in user, kept on the device, and the account calls to the server. */
class LoginRepository(context: Context, private val api: UserApiService) {

    private val prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE)
    /**
     * Restored once at construction. With no saved JSON, the user starts as null.
     */
    private val userInfo = MutableStateFlow(
        prefs.getString(KEY_USER, null)?.let { GsonFactory.gson.fromJson(it, UserInfo::class.java) }
    )
    /**
     * Created on the first use of vipFlow or updateVip, reading AdLocalCache.isVip at that moment.
     */
    private val vip by lazy { MutableStateFlow(AdLocalCache.isVip) }

    fun localUserInfo(): Flow<UserInfo?> = userInfo

    fun vipFlow(): Flow<Boolean> = vip

    suspend fun updateVip(isVip: Boolean) {
        AdLocalCache.isVip = isVip
        vip.value = isVip
    }

    suspend fun sendCode(phone: String): Result<Any> {
        // Blank input fails with code -1 without touching the network.
        if (phone.isBlank()) return Result.Error(BusinessException(-1, "请输入手机号"))
        return ResultTransformer.asResult({ api.sendCode(phone) })
    }

    suspend fun login(phone: String, code: String): Result<UserInfo> {
        if (phone.isBlank()) return Result.Error(BusinessException(-1, "请输入手机号"))
        if (code.isBlank()) return Result.Error(BusinessException(-1, "请输入验证码"))
        val result = ResultTransformer.asResult({ api.login(phone, code) })
        // Only a successful login is saved, so a failed one leaves the current user in place.
        if (result is Result.Success) save(result.data)
        return result
    }

    fun logout() {
        save(null)
    }

    suspend fun unregister(): Result<Any> {
        // Without a signed-in user, the server is not called.
        val user = userInfo.value ?: return Result.Error(BusinessException(-1, "未登录"))
        val result = ResultTransformer.asResult({ api.unregister(user.userId) })
        if (result is Result.Success) save(null)
        return result
    }

    suspend fun feedback(content: String): Result<Any> {
        if (content.isBlank()) return Result.Error(BusinessException(-1, "请输入反馈内容"))
        return ResultTransformer.asResult({ api.feedback(content, userInfo.value?.userId.orEmpty()) })
    }

    private fun save(user: UserInfo?) {
        // A null user puts a null string, which removes the key, so the next start restores no
        // user. apply writes in the background while the flow updates at once.
        prefs.edit().putString(KEY_USER, user?.let { GsonFactory.gson.toJson(it) }).apply()
        userInfo.value = user
    }

    private companion object {
        const val KEY_USER = "userInfo"
    }
}
