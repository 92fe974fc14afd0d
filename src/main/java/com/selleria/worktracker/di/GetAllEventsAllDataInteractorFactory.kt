/*
 * Builds a GetAllEventsAllDataInteractor for Koin whose only dependency is the Room database, so
 * unlike the Load and Sync interactors it takes no fetcher.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.GetAllEventsAllDataInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAllEventsAllDataInteractorFactory :
    (Scope, DefinitionParameters) -> GetAllEventsAllDataInteractor {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetAllEventsAllDataInteractor {
        return GetAllEventsAllDataInteractor(
            scope.get<RoomDB>(),
        )
    }
}
