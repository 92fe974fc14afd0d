/*
 * Assembles a MenuViewModel for Koin from the AuthPrefs and GlobalPrefs stores, a
 * LoadCachedPagesInteractor, and the compliance observe and refresh use cases, all resolved from
 * one scope.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.db.prefs.GlobalPrefs
import com.selleria.worktracker.io.interactor.LoadCachedPagesInteractor
import com.selleria.worktracker.io.usecase.ObserveComplianceUseCase
import com.selleria.worktracker.io.usecase.RefreshComplianceUseCase
import com.selleria.worktracker.ui.menu.MenuViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MenuViewModelFactory : (Scope, DefinitionParameters) -> MenuViewModel {
    /**
     * Arguments are positional, so each explicit type argument must match the constructor
     * parameter in that slot; reordering the get calls breaks compilation.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): MenuViewModel = MenuViewModel(
        scope.get<AuthPrefs>(),
        scope.get<GlobalPrefs>(),
        scope.get<LoadCachedPagesInteractor>(),
        scope.get<ObserveComplianceUseCase>(),
        scope.get<RefreshComplianceUseCase>(),
    )
}
