/*
 * Builds a SyncAllEventsMyInteractor for Koin by resolving its three dependencies from the scope
 * each time it is invoked; the definition parameters are never read.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.FetchEventsMyInteractor
import com.selleria.worktracker.io.interactor.SyncAllEventsMyInteractor
import com.selleria.worktracker.io.usecase.FetchFavouritesInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyncAllEventsMyInteractorFactory :
    (Scope, DefinitionParameters) -> SyncAllEventsMyInteractor {
    override fun invoke(scope: Scope, params: DefinitionParameters): SyncAllEventsMyInteractor {
        // Arguments are positional in constructor order: event fetcher, favourites fetcher, then
        // RoomDB; any type without a definition in the scope fails here at resolution time.
        return SyncAllEventsMyInteractor(
            scope.get<FetchEventsMyInteractor>(),
            scope.get<FetchFavouritesInteractor>(),
            scope.get<RoomDB>(),
        )
    }
}
