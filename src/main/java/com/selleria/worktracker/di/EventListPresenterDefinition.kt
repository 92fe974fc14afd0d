/*
 * Gives each lookup a new EventListPresenter, because AppModule registers it with factory.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.interactor.GetAllEventsAllDataInteractor
import com.selleria.worktracker.io.interactor.SyncAllEventsMyInteractor
import com.selleria.worktracker.ui.events.EventListPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventListPresenterDefinition :
    (Scope, DefinitionParameters) -> EventListPresenter {
    /**
     * Both interactors are resolved from the calling Koin scope; if either has no definition
     * there, get throws and no presenter is made.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventListPresenter =
        EventListPresenter(
            scope.get<GetAllEventsAllDataInteractor>(), scope.get<SyncAllEventsMyInteractor>()
        )

}
