/*
 * Builds a LoadCachedPagesInteractor on top of the FetchPagesInteractor resolved from the scope,
 * so a FetchPagesInteractor definition, such as FetchPagesInteractorFactory, must be registered
 * for this to resolve.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.interactor.FetchPagesInteractor
import com.selleria.worktracker.io.interactor.LoadCachedPagesInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoadCachedPagesInteractorFactory : Function2<Scope, DefinitionParameters, LoadCachedPagesInteractor> {
    override fun invoke(scope: Scope, params: DefinitionParameters): LoadCachedPagesInteractor = LoadCachedPagesInteractor(scope.get(FetchPagesInteractor::class, null, null))
}
