/*
 * Turns failures into Result.Error: exceptions become NoInternetError or UnknownError, while HTTP
 * responses carry their status as HttpError.
 */
@file:JvmName("ResultKt")

package com.selleria.worktracker.domain.model

import retrofit2.Response

fun <T> Exception.toErrorResult(): Result.Error<T> {
    val code = if (with(ErrorCode.NoInternetError) { isNoInternetException() }) {
        ErrorCode.NoInternetError
    } else {
        ErrorCode.UnknownError
    }
    return Result.Error(
        throwable = this,
        errorMessage = this.message,
        code = code
    )
}

/**
 * No throwable is set; only the response's status message and code.
 */
fun <T> Response<*>.toErrorResult(): Result.Error<T> {
    val code = ErrorCode.HttpError(this.code())
    return Result.Error(
        errorMessage = this.message(),
        code = code
    )
}
