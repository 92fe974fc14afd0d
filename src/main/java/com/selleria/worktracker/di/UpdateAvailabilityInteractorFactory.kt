/*
 * Constructs an UpdateAvailabilityInteractor for Koin, passing in the Api obtained from the scope;
 * no other dependency is requested for this interactor.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.interactor.UpdateAvailabilityInteractor
import com.selleria.worktracker.io.retrofit.Api

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateAvailabilityInteractorFactory : (Scope, DefinitionParameters) -> UpdateAvailabilityInteractor {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): UpdateAvailabilityInteractor = UpdateAvailabilityInteractor(scope.get<Api>())
}
