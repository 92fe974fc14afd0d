/*
 * Builds an UpdateLocationInteractor from two scope lookups, Api then AuthPrefs, passed in that
 * order; both definitions must be resolvable or scope.get throws.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.interactor.UpdateLocationInteractor
import com.selleria.worktracker.io.retrofit.Api

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateLocationInteractorFactory : (Scope, DefinitionParameters) -> UpdateLocationInteractor {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): UpdateLocationInteractor = UpdateLocationInteractor(scope.get<Api>(), scope.get<AuthPrefs>())
}
