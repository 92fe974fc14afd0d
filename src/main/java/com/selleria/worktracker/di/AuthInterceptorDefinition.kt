/*
 * Koin definition body that builds the AuthInterceptor, giving it the AuthPrefs instance resolved
 * from the calling scope.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.retrofit.interceptor.AuthInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthInterceptorDefinition : Function2<Scope, DefinitionParameters, AuthInterceptor> {
  /**
   * Null qualifier and parameters select the unnamed AuthPrefs definition; a missing definition
   * makes Koin throw.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): AuthInterceptor =
      AuthInterceptor(scope.get<AuthPrefs>(null, null))
}
