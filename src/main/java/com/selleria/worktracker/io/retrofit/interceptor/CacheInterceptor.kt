/*
 * When a GET cannot reach the server, answers it from the client's disk cache, if the cache holds
 * an earlier answer; otherwise the network failure stands. getCache gives that disk cache.
 */
package com.selleria.worktracker.io.retrofit.interceptor

import android.content.Context
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.File
import java.io.IOException

class CacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            return chain.proceed(request)
        } catch (e: IOException) {
            if (request.method() != "GET") throw e
            val cached = chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
            if (cached.code() == UNSATISFIABLE) {
                cached.close()
                throw e
            }
            return cached
        }
    }

    companion object {
        private const val UNSATISFIABLE = 504
        private const val CACHE_SIZE = 10L * 1024 * 1024

        fun getCache(context: Context): Cache = Cache(File(context.cacheDir, "http"), CACHE_SIZE)
    }
}
