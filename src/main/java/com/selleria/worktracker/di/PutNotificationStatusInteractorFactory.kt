/*
 * Builds a PutNotificationStatusInteractor for Koin. It combines the Api, RoomDB and
 * NotificationMapper resolved from the scope.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.PutNotificationStatusInteractor
import com.selleria.worktracker.io.mapper.NotificationMapper
import com.selleria.worktracker.io.retrofit.Api

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PutNotificationStatusInteractorFactory : (Scope, DefinitionParameters) -> PutNotificationStatusInteractor {
    /**
     * Resolution runs left to right, so a missing Api is reported before any RoomDB or mapper
     * lookup is attempted.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): PutNotificationStatusInteractor =
        PutNotificationStatusInteractor(scope.get<Api>(), scope.get<RoomDB>(), scope.get<NotificationMapper>())
}
