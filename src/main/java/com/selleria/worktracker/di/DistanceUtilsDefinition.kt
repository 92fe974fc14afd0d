/*
 * Koin definition body that builds DistanceUtils around the AuthPrefs resolved from the calling
 * scope.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.utils.DistanceUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DistanceUtilsDefinition : Function2<Scope, DefinitionParameters, DistanceUtils> {
  /**
   * Null qualifier and parameters select the unnamed AuthPrefs definition, and resolution throws
   * if it is absent.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): DistanceUtils = DistanceUtils(scope.get<AuthPrefs>(null,
      null))
}
