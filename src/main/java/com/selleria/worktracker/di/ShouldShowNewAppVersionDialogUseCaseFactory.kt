/*
 * Builds a ShouldShowNewAppVersionDialogUseCase from the GlobalPrefs and the
 * FetchAppVersionsInteractor found in the requesting scope, passed in that constructor order. Both
 * definitions must be registered first; FetchAppVersionsInteractorFactory can supply the
 * interactor from the Api.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.prefs.GlobalPrefs
import com.selleria.worktracker.io.interactor.FetchAppVersionsInteractor
import com.selleria.worktracker.io.usecase.ShouldShowNewAppVersionDialogUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShouldShowNewAppVersionDialogUseCaseFactory : Function2<Scope, DefinitionParameters, ShouldShowNewAppVersionDialogUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ShouldShowNewAppVersionDialogUseCase = ShouldShowNewAppVersionDialogUseCase(
        scope.get(GlobalPrefs::class, null, null),
        scope.get(FetchAppVersionsInteractor::class, null, null))
}
