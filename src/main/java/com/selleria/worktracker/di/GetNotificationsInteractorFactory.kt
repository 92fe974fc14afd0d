/*
 * Builds a GetNotificationsInteractor for Koin from the Room database alone; no fetcher is
 * involved, and the definition parameters are not read.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.GetNotificationsInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetNotificationsInteractorFactory :
    (Scope, DefinitionParameters) -> GetNotificationsInteractor {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetNotificationsInteractor {
        return GetNotificationsInteractor(
            scope.get<RoomDB>(),
        )
    }
}
