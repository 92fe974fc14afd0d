/*
 * Helpers shared by the network layer: the User-Agent header value and the HTTP status checks.
 */
package com.selleria.worktracker.io.retrofit

import android.os.Build
import com.selleria.worktracker.BuildConfig

object ApiUtils {

    fun getUserAgent(): String =
        "WorkTracker/${BuildConfig.VERSION_NAME} (${BuildConfig.FLAVOR}; Android ${Build.VERSION.RELEASE})"

    fun isCodeOk(code: Int): Boolean = code in 200..299

    fun isUnauthorized(code: Int): Boolean = code == 401

    fun isBadRequest(code: Int): Boolean = code == 400
}
