/*
 * Koin definition body that builds an OrgLocationMapper around the Gson instance resolved from the
 * calling scope.
 */
package com.selleria.worktracker.di

import com.google.gson.Gson
import com.selleria.worktracker.io.mapper.OrgLocationMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrgLocationMapperDefinition : Function2<Scope, DefinitionParameters, OrgLocationMapper> {
  /**
   * Null qualifier and parameters select the unnamed Gson definition.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): OrgLocationMapper = OrgLocationMapper(scope.
      get<Gson>(null, null))
}
