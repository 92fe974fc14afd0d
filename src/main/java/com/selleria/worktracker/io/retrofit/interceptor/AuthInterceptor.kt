/*
 * Sends the stored access token as a bearer token with every call except login and refresh. When
 * the server answers 401, the refresh token is posted to auth/refresh once, the new token pair is
 * stored and the call is repeated; if the refresh fails, the 401 answer stands. The Api comes from
 * Koin when first needed, since the Api itself is built on the client holding this interceptor.
 */
package com.selleria.worktracker.io.retrofit.interceptor

import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.ApiUtils
import com.selleria.worktracker.io.retrofit.data.RefreshTokenRequest
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.core.KoinComponent
import org.koin.core.get

class AuthInterceptor(private val authPrefs: AuthPrefs) : Interceptor, KoinComponent {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val path = request.url().encodedPath()
        if (path.endsWith("/auth/login") || path.endsWith("/auth/refresh")) return chain.proceed(request)
        val usedToken = authPrefs.accessToken
        val response = chain.proceed(request.withToken())
        if (!ApiUtils.isUnauthorized(response.code()) || !refresh(usedToken)) return response
        response.close()
        return chain.proceed(request.withToken())
    }

    private fun Request.withToken(): Request {
        val token = authPrefs.accessToken
        if (token.isNullOrEmpty()) return this
        return newBuilder().header("Authorization", "Bearer $token").build()
    }

    /**
     * One refresh at a time: a call that failed with a token another call has already replaced
     * is repeated with the new one.
     */
    @Synchronized
    private fun refresh(usedToken: String?): Boolean {
        val current = authPrefs.accessToken
        if (current != usedToken) return !current.isNullOrEmpty()
        val refreshToken = authPrefs.refreshToken
        if (refreshToken.isNullOrEmpty()) return false
        val response = try {
            get<Api>().refreshToken(RefreshTokenRequest(refreshToken)).blockingGet()
        } catch (e: Exception) {
            return false
        }
        val tokens = response.body()
        if (!response.isSuccessful || tokens == null) return false
        authPrefs.saveTokens(tokens)
        return true
    }
}
