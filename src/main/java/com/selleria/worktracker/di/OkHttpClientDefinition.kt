/*
 * Koin definition body that assembles the shared OkHttpClient from a disk cache and interceptors
 * defined elsewhere in this package.
 */
package com.selleria.worktracker.di

import android.content.Context
import com.selleria.worktracker.io.retrofit.interceptor.AuthInterceptor
import com.selleria.worktracker.io.retrofit.interceptor.CacheInterceptor
import com.selleria.worktracker.io.retrofit.interceptor.LogInterceptor
import com.selleria.worktracker.io.retrofit.interceptor.UserAgentInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OkHttpClientDefinition : Function2<Scope, DefinitionParameters, OkHttpClient> {
  /**
   * The cache comes from CacheInterceptor.getCache using the scope's Context; application
   * interceptors run in the order added, so requests pass user agent, then auth, then cache, then
   * log, while the HTTP logging interceptor sits at network level and skips responses served from
   * the cache.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): OkHttpClient =
      OkHttpClient.Builder().cache(CacheInterceptor.getCache(scope.get<Context>(null, null))).addInterceptor(scope.get<UserAgentInterceptor>(null, null)).addInterceptor(scope.get<AuthInterceptor>(null,
      null)).addInterceptor(scope.get<CacheInterceptor>(null, null)).addInterceptor(scope.get<LogInterceptor>(null,
      null)).addNetworkInterceptor(scope.get<HttpLoggingInterceptor>(null, null)).build()
}
