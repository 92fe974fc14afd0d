/*
 * Sorts failures into a sealed set (HTTP status, no connectivity, error response or unknown) that
 * callers can match exhaustively.
 */
package com.selleria.worktracker.domain.model

sealed interface ErrorCode {
    data class HttpError(
        val code: Int?
    ) : ErrorCode

    object NoInternetError : ErrorCode {
        /**
         * Spots a lost connection only by the message text; a null message gives false.
         */
        fun Exception.isNoInternetException(): Boolean = message?.contains(
            "Unable to resolve host"
        ) == true
    }

    object ErrorResponse : ErrorCode

    object UnknownError : ErrorCode
}
