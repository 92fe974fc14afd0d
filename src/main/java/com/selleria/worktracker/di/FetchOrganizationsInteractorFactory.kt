/*
 * Produces a FetchOrganizationsInteractor for Koin from the Api and RoomDB, plus separate mappers
 * for organizations and org locations. All are resolved from the scope.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.FetchOrganizationsInteractor
import com.selleria.worktracker.io.mapper.OrgLocationMapper
import com.selleria.worktracker.io.mapper.OrganizationMapper
import com.selleria.worktracker.io.retrofit.Api

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchOrganizationsInteractorFactory : (Scope, DefinitionParameters) -> FetchOrganizationsInteractor {
    /**
     * The two mapper lookups are distinct types, so swapping them here would fail to compile
     * rather than silently misroute data.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): FetchOrganizationsInteractor = FetchOrganizationsInteractor(
        scope.get<Api>(),
        scope.get<RoomDB>(),
        scope.get<OrganizationMapper>(),
        scope.get<OrgLocationMapper>(),
    )
}
