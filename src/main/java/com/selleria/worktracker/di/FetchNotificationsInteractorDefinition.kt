/*
 * Creates FetchNotificationsInteractor for Koin by resolving the Api, the Room database and a
 * NotificationMapper from the invoking scope and passing them straight to the constructor.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.FetchNotificationsInteractor
import com.selleria.worktracker.io.mapper.NotificationMapper
import com.selleria.worktracker.io.retrofit.Api

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchNotificationsInteractorDefinition :
    Function2<
        Scope,
        DefinitionParameters,
        FetchNotificationsInteractor,
        > {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): FetchNotificationsInteractor {
        // The order Api, database, mapper is positional and must match the constructor. The
        // availability definition follows the same shape with its own mapper.
        return FetchNotificationsInteractor(
            scope.get(Api::class, null, null),
            scope.get(RoomDB::class, null, null),
            scope.get(NotificationMapper::class, null, null),
        )
    }
}
