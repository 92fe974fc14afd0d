/*
 * Creates a FetchAppVersionsInteractor for Koin around the unqualified Api from the requesting
 * scope; ShouldShowNewAppVersionDialogUseCaseFactory in turn resolves this interactor type from
 * Koin.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.interactor.FetchAppVersionsInteractor
import com.selleria.worktracker.io.retrofit.Api
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchAppVersionsInteractorFactory : Function2<Scope, DefinitionParameters, FetchAppVersionsInteractor> {
    override fun invoke(scope: Scope, params: DefinitionParameters): FetchAppVersionsInteractor = FetchAppVersionsInteractor(scope.get(Api::class, null, null))
}
