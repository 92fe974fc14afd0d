/*
 * Turns a Retrofit answer into a NetworkResult: a 2xx answer keeps its body, any other keeps its
 * status and the server's error text, which NetworkError reads as the error body. For coroutine
 * callers, networkResult and apiResult make the call on the IO dispatcher and never throw.
 */
package com.selleria.worktracker.io.retrofit

import com.selleria.worktracker.domain.model.Result
import com.selleria.worktracker.domain.model.toErrorResult
import com.selleria.worktracker.io.retrofit.data.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

fun <T> Response<T>.toNetworkResult(): NetworkResult<T> {
    val result = if (isSuccessful) NetworkResult(this)
    else NetworkResult(null, code(), NetworkResult.NetworkError(errorBody()?.string()), false)
    result.requestPathSegments = raw().request().url().pathSegments()
    return result
}

suspend fun <T> networkResult(call: suspend () -> Response<T>): NetworkResult<T> =
    withContext(Dispatchers.IO) {
        try {
            call().toNetworkResult()
        } catch (e: Exception) {
            NetworkResult(e)
        }
    }

/**
 * A 2xx answer's body goes through map into Result.Success; any other answer or failure becomes
 * Result.Error.
 */
suspend fun <T, O> apiResult(call: suspend () -> Response<T>, map: suspend (T) -> O): Result<O> =
    withContext(Dispatchers.IO) {
        try {
            val response = call()
            val body = response.body()
            if (response.isSuccessful && body != null) Result.Success(map(body)) else response.toErrorResult()
        } catch (e: Exception) {
            e.toErrorResult()
        }
    }
