/*
 * Koin definition body that creates the CacheInterceptor later added to the shared OkHttpClient.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.retrofit.interceptor.CacheInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CacheInterceptorDefinition : Function2<Scope, DefinitionParameters, CacheInterceptor> {
  /**
   * It is built with no arguments; the client's cache directory comes from
   * CacheInterceptor.getCache instead.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): CacheInterceptor = CacheInterceptor()
}
