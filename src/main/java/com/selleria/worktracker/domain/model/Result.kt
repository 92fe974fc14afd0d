/*
 * Outcome of an operation: Success holding data, or Error with optional throwable, message and
 * code.
 */
package com.selleria.worktracker.domain.model

sealed class Result<out T> {
    data class Success<T>(
        val data: T
    ) : Result<T>()

    data class Error<T>(
        val throwable: Throwable? = null,
        val errorMessage: String? = null,
        val code: ErrorCode? = null
    ) : Result<T>()
}
