/*
 * Koin definition body that creates the UserAgentInterceptor added to the OkHttpClient in this
 * package.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.retrofit.ApiUtils
import com.selleria.worktracker.io.retrofit.interceptor.UserAgentInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserAgentInterceptorDefinition : Function2<Scope, DefinitionParameters, UserAgentInterceptor> {
  /**
   * The header value comes from ApiUtils.getUserAgent(), not from the scope, and is read each time
   * this factory runs.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): UserAgentInterceptor =
      UserAgentInterceptor(ApiUtils.getUserAgent())
}
