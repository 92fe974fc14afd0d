/*
 * Builds a FetchCreateShiftsInteractor by resolving Api from the provided scope; each invocation
 * constructs a fresh interactor around that resolved instance.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.interactor.FetchCreateShiftsInteractor
import com.selleria.worktracker.io.retrofit.Api

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchCreateShiftsInteractorFactory : (Scope, DefinitionParameters) -> FetchCreateShiftsInteractor {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): FetchCreateShiftsInteractor = FetchCreateShiftsInteractor(scope.get<Api>())
}
