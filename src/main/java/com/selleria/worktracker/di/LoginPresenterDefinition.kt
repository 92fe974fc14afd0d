/*
 * Koin definition body that builds a LoginPresenter from a LoginInteractor and AuthPrefs, both
 * resolved from the calling scope.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.interactor.LoginInteractor
import com.selleria.worktracker.ui.login.LoginPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginPresenterDefinition : Function2<Scope, DefinitionParameters, LoginPresenter> {
  /**
   * The interactor is resolved before the prefs, matching the constructor's argument order; Koin
   * throws if either definition is missing.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): LoginPresenter = LoginPresenter(scope.
      get<LoginInteractor>(null, null), scope.get<AuthPrefs>(null, null))
}
