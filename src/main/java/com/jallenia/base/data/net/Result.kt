/*
 * A two-case result type, plus execute, which turns a BaseResponse call into Success carrying the
 * possibly null data when code is 200, or into Error otherwise.
 */
package com.jallenia.base.data.net

import com.jallenia.base.util.LogUtil
import kotlinx.coroutines.CancellationException

sealed class Result<out T> {
    class Success<out T>(val data: T?) : Result<T>()
    class Error(val msg: String) : Result<Nothing>()
}

/**
 * 执行请求并拆开 BaseResponse：code 200 为 Success，其余及异常为 Error
 */
suspend fun <T> execute(call: suspend () -> BaseResponse<out T>): Result<T> {
    return try {
        val response = call()
        if (response.code == 200) {
            Result.Success(response.data)
        } else {
            // A non-200 reply without msg gives an Error with an empty string.
            Result.Error(response.msg ?: "")
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        LogUtil.e(e)
        // An exception without a message falls back to its toString. Throwables that are not
        // Exceptions propagate.
        Result.Error(e.message ?: e.toString())
    }
}
