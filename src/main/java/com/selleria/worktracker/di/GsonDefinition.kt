/*
 * Koin definition body that creates the Gson instance other definitions resolve for JSON mapping.
 */
package com.selleria.worktracker.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GsonDefinition : Function2<Scope, DefinitionParameters, Gson> {
  /**
   * Lenient mode lets Gson accept loosely formed JSON, such as unquoted names, instead of failing.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): Gson =
      GsonBuilder().setLenient().create()
}
