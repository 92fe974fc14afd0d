/*
 * Koin definition body that creates the LogInterceptor added after the cache interceptor in the
 * OkHttpClient.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.retrofit.interceptor.LogInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LogInterceptorDefinition : Function2<Scope, DefinitionParameters, LogInterceptor> {
  /**
   * It is built with no arguments, and the scope and params are never read.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): LogInterceptor = LogInterceptor()
}
