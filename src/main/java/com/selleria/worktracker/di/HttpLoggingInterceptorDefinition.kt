/*
 * Koin definition body that creates the HttpLoggingInterceptor registered as the OkHttpClient's
 * network interceptor.
 */
package com.selleria.worktracker.di

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HttpLoggingInterceptorDefinition : Function2<Scope, DefinitionParameters, HttpLoggingInterceptor>
    {
  /**
   * Level.NONE makes it log nothing; raising the level would write request and response details to
   * the log.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): HttpLoggingInterceptor =
      HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
}
