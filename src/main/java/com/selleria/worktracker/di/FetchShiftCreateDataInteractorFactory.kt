/*
 * Supplies Koin with a FetchShiftCreateDateInteractor whose only dependency, Api, is looked up in
 * the calling scope; each invocation of this object constructs a new interactor.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.interactor.FetchShiftCreateDateInteractor
import com.selleria.worktracker.io.retrofit.Api

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchShiftCreateDateInteractorFactory : (Scope, DefinitionParameters) -> FetchShiftCreateDateInteractor {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): FetchShiftCreateDateInteractor = FetchShiftCreateDateInteractor(scope.get<Api>())
}
