/*
 * Koin definition body that creates a SubstatusMapper with no injected dependencies.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.mapper.SubstatusMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubstatusMapperDefinition : Function2<Scope, DefinitionParameters, SubstatusMapper> {
  /**
   * Scope and params are unused, so this needs no other definitions registered.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): SubstatusMapper = SubstatusMapper()
}
