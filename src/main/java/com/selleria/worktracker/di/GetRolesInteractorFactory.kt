/*
 * Creates a GetRolesInteractor from the RoomDB resolved in the scope; unlike the roles fetch
 * factory, it requests no Api and no mapper.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.GetRolesInteractor

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetRolesInteractorFactory : (Scope, DefinitionParameters) -> GetRolesInteractor {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): GetRolesInteractor = GetRolesInteractor(scope.get<RoomDB>())
}
