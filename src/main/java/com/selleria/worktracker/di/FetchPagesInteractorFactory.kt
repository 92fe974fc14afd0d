/*
 * Supplies Koin with a FetchPagesInteractor built around the Api looked up in the calling scope,
 * so the interactor uses whatever Api instance that scope provides.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.interactor.FetchPagesInteractor
import com.selleria.worktracker.io.retrofit.Api
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchPagesInteractorFactory : Function2<Scope, DefinitionParameters, FetchPagesInteractor> {
    override fun invoke(scope: Scope, params: DefinitionParameters): FetchPagesInteractor = FetchPagesInteractor(scope.get(Api::class, null, null))
}
