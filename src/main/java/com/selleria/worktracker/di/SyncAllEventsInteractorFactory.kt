/*
 * Builds a SyncAllEventsInteractor for Koin, pulling five dependencies from the scope on every
 * invocation; parameters passed to the definition are not used.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.FetchEventsInteractor
import com.selleria.worktracker.io.interactor.FetchOrganizationsInteractor
import com.selleria.worktracker.io.interactor.SyncAllEventsInteractor
import com.selleria.worktracker.io.mapper.TimesheetMapper
import com.selleria.worktracker.io.usecase.FetchFavouritesInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyncAllEventsInteractorFactory :
    (Scope, DefinitionParameters) -> SyncAllEventsInteractor {
    override fun invoke(scope: Scope, params: DefinitionParameters): SyncAllEventsInteractor {
        // Arguments follow the constructor order; FetchFavouritesInteractor and RoomDB are the
        // same types the My variant resolves, so whether both interactors share one instance
        // depends on how those types are registered.
        return SyncAllEventsInteractor(
            scope.get<FetchEventsInteractor>(),
            scope.get<FetchOrganizationsInteractor>(),
            scope.get<FetchFavouritesInteractor>(),
            scope.get<TimesheetMapper>(),
            scope.get<RoomDB>(),
        )
    }
}
