/*
 * Builds a FetchRolesInteractor for Koin by resolving Api, RoomDB and RoleMapper from the given
 * scope and passing them positionally to the constructor; if any definition is absent, scope.get
 * throws before construction.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.FetchRolesInteractor
import com.selleria.worktracker.io.mapper.RoleMapper
import com.selleria.worktracker.io.retrofit.Api

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchRolesInteractorFactory : (Scope, DefinitionParameters) -> FetchRolesInteractor {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): FetchRolesInteractor = FetchRolesInteractor(scope.get<Api>(), scope.get<RoomDB>(), scope.get<RoleMapper>())
}
