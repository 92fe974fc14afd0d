/*
 * Logs each request's method, URL, status and duration to Timber; bodies are not read.
 */
package com.selleria.worktracker.io.retrofit.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        Timber.d("%s %s -> %d (%d ms)", request.method(), request.url(), response.code(),
            (System.nanoTime() - start) / 1_000_000)
        return response
    }
}
