/*
 * Creates a LoadNotificationsInteractor from the Koin scope by combining the notifications fetcher
 * with the Room database; definition parameters are never read.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.FetchNotificationsInteractor
import com.selleria.worktracker.io.interactor.LoadNotificationsInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoadNotificationsInteractorFactory :
    (Scope, DefinitionParameters) -> LoadNotificationsInteractor {
    override fun invoke(scope: Scope, params: DefinitionParameters): LoadNotificationsInteractor {
        // Resolving RoomDB first means a missing database definition is reported before the
        // fetcher is looked up.
        val db = scope.get<RoomDB>()
        return LoadNotificationsInteractor(
            scope.get<FetchNotificationsInteractor>(),
            db,
        )
    }
}
