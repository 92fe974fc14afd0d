/*
 * Gives each lookup a new PagesPresenter, built from two page interactors and both preference
 * stores resolved in the Koin scope.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.db.prefs.GlobalPrefs
import com.selleria.worktracker.io.interactor.FetchPageDetailInteractor
import com.selleria.worktracker.io.interactor.LoadCachedPagesInteractor
import com.selleria.worktracker.ui.pages.PagesPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PagesPresenterDefinition : (Scope, DefinitionParameters) -> PagesPresenter {
    /**
     * AuthPrefs and GlobalPrefs are single entries, so every presenter reads and writes the same
     * preference objects.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PagesPresenter =
        PagesPresenter(
            scope.get<LoadCachedPagesInteractor>(),
            scope.get<FetchPageDetailInteractor>(),
            scope.get<AuthPrefs>(),
            scope.get<GlobalPrefs>()
        )
}
