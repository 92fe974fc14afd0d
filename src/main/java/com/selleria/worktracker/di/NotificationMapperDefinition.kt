/*
 * Koin definition body that creates a NotificationMapper needing nothing from the scope.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.mapper.NotificationMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationMapperDefinition : Function2<Scope, DefinitionParameters, NotificationMapper> {
  /**
   * Neither scope nor params is read, so resolution never fails here.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): NotificationMapper = NotificationMapper()
}
