/*
 * Creates a LoadAvailabilityInteractor from the Koin scope by pairing the availability fetcher
 * with the Room database; definition parameters are ignored.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.FetchAvailabilityInteractor
import com.selleria.worktracker.io.interactor.LoadAvailabilityInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoadAvailabilityInteractorFactory :
    (Scope, DefinitionParameters) -> LoadAvailabilityInteractor {
    override fun invoke(scope: Scope, params: DefinitionParameters): LoadAvailabilityInteractor {
        // The database is resolved before the fetcher, so when both definitions are missing, the
        // RoomDB lookup is the one that fails.
        val db = scope.get<RoomDB>()
        return LoadAvailabilityInteractor(
            scope.get<FetchAvailabilityInteractor>(),
            db,
        )
    }
}
