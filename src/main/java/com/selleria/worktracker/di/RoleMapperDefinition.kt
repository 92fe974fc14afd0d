/*
 * Koin definition body that creates a RoleMapper with no dependencies.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.mapper.RoleMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RoleMapperDefinition : Function2<Scope, DefinitionParameters, RoleMapper> {
  /**
   * The params argument is ignored, so every call builds an identical mapper.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): RoleMapper = RoleMapper()
}
