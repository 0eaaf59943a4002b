/*
 * Wraps a suspend network call that returns an ApiResponse into a Result, either once as a suspend
 * call or as a Flow that first emits Loading. Each path runs on the given dispatcher (IO by
 * default) and checks isSuccessful. On success it fires successCall on the process-wide lifecycle
 * scope and maps data through a transformer. A non-success response becomes a BusinessException
 * with the response's code and msg. Thrown errors go through handleException.
 */
package com.ralterix.android.ad.network

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import timber.log.Timber
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

object ResultTransformer {

    /**
     * 应用级协程作用域（单例）
     */
    private val appScope by lazy {
        // The process lifecycle scope lets successCall keep running after the caller's coroutine
        // ends, and lazy defers the ProcessLifecycleOwner lookup until the first success.
        ProcessLifecycleOwner.get().lifecycleScope
    }
    /**
     * 将网络请求结果转换为 Result
     * @param dispatcher 支持传参，默认为IO线程
     * @param networkCall 网络请求
     * @param successCall 请求成功的回调
     */
    suspend fun <T> asResult(
        networkCall: suspend () -> ApiResponse<T>,
        successCall: suspend (ApiResponse<T>) -> Unit = {},
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): Result<T> = asResult(networkCall, successCall, { it }, dispatcher)

    /**
     * 将网络请求结果转换为 Result
     * @param dispatcher 支持传参，默认为IO线程
     * @param networkCall 网络请求
     * @param successCall 请求成功的回调
     * @param transformer 对响应数据的转换
     */
    suspend fun <T, R> asResult(
        networkCall: suspend () -> ApiResponse<T>,
        successCall: suspend (ApiResponse<T>) -> Unit = {},
        transformer: (T) -> R,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): Result<R> = withContext(dispatcher) {
        // The outer catch covers a failing networkCall and the inner one a failing isSuccessful
        // check or transformer; both map the same way.
        try {
            val response = networkCall()
            try {
                if (response.isSuccessful) {
                    // successCall is launched, not awaited, so the Result returns without waiting
                    // for it and its exceptions are not caught here.
                    appScope.launch { successCall(response) }
                    Result.Success(transformer(response.data))
                } else {
                    Result.Error(BusinessException(response.code, response.msg))
                }
            } catch (e: Throwable) {
                handleException(e)
            }
        } catch (e: Throwable) {
            handleException(e)
        }
    }

    /**
     * 网络请求操作
     * @param dispatcher 支持传参，默认为IO线程
     */
    fun <T, R> asResultFlow(
        networkCall: suspend () -> ApiResponse<T>,
        successCall: suspend (ApiResponse<T>) -> Unit = {},
        transform: (T) -> R,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): Flow<Result<R>> = flow {
        // Loading is emitted before the call starts, so collectors always see it first.
        emit(Result.Loading<R>())
        val response = networkCall()
        if (response.isSuccessful) {
            appScope.launch { successCall(response) }
            // transform runs inside the flow, so if it throws, as with networkCall, the flow goes
            // to the catch below, which emits one Error after Loading.
            emit(Result.Success(transform(response.data)))
        } else {
            emit(Result.Error(BusinessException(response.code, response.msg)))
        }
    }.flowOn(dispatcher)
        .catch { e -> emit(handleException(e)) }

    /**
     * 网络请求操作
     * @param dispatcher 支持传参，默认为IO线程
     */
    fun <T> asResultFlow(
        networkCall: suspend () -> ApiResponse<T>,
        successCall: suspend (ApiResponse<T>) -> Unit = {},
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): Flow<Result<T>> = flow {
        // Same as the transforming overload, with data emitted unchanged.
        emit(Result.Loading())
        val response = networkCall()
        if (response.isSuccessful) {
            appScope.launch { successCall(response) }
            emit(Result.Success(response.data))
        } else {
            emit(Result.Error(BusinessException(response.code, response.msg)))
        }
    }.flowOn(dispatcher)
        .catch { e -> emit(handleException(e)) }

    // 异常处理
    private fun handleException(e: Throwable): Result.Error {
        // Every exception is logged under the Network tag before it is mapped.
        Timber.tag("Network").e(e)
        if (e is HttpException) {
            when (e.code()) {
                // A 403 skips the error body and uses -100 with the exception message.
                403 -> return Result.Error(
                    BusinessException(
                        -100,
                        e.message
                    )
                )

                else -> e.response()?.errorBody()?.let {
                    // The error body is read as an ApiResponse so the server's own code and msg
                    // are kept; a null or failed parse falls through to the -100 fallback below.
                    runCatching { GsonFactory.gson.fromJson(it.charStream(), ApiResponse::class.java) }.getOrNull()
                }?.let {
                    // For example, a 500 whose body parses to code 5001 and msg "x" gives
                    // BusinessException(5001, "x").
                    return Result.Error(
                        BusinessException(
                            it.code,
                            it.msg
                        )
                    )
                }
            }
        }
        // This is reached for non-HTTP errors, and for non-403 HTTP errors whose body is missing
        // or does not parse.
        return Result.Error(
            BusinessException(
                -100,
                e.message
            )
        )

    }

}
