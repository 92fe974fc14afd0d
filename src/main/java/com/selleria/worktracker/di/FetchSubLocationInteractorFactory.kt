/*
 * Constructs a FetchSubLocationInteractor for Koin using only the Api resolved from the supplied
 * scope as its constructor argument.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.interactor.FetchSubLocationInteractor
import com.selleria.worktracker.io.retrofit.Api

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchSubLocationInteractorFactory : (Scope, DefinitionParameters) -> FetchSubLocationInteractor {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): FetchSubLocationInteractor = FetchSubLocationInteractor(scope.get<Api>())
}
