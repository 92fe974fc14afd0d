/*
 * Supplies Koin with a FetchShiftCreateDataInteractor whose only dependency, Api, is looked up in
 * the calling scope; each invocation of this object constructs a new interactor.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.interactor.FetchShiftCreateDataInteractor
import com.selleria.worktracker.io.retrofit.Api

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchShiftCreateDataInteractorFactory : (Scope, DefinitionParameters) -> FetchShiftCreateDataInteractor {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): FetchShiftCreateDataInteractor = FetchShiftCreateDataInteractor(scope.get<Api>())
}
