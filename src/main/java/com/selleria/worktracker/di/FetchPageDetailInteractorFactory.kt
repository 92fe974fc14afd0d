/*
 * Creates a FetchPageDetailInteractor for Koin, passing it the Api resolved from the requesting
 * scope with no qualifier, so the default Api definition is the one used.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.interactor.FetchPageDetailInteractor
import com.selleria.worktracker.io.retrofit.Api
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchPageDetailInteractorFactory : Function2<Scope, DefinitionParameters, FetchPageDetailInteractor> {
    override fun invoke(scope: Scope, params: DefinitionParameters): FetchPageDetailInteractor = FetchPageDetailInteractor(scope.get(Api::class, null, null))
}
