/*
 * Builds FetchAvailabilityInteractor for Koin from the Api, the Room database and an
 * AvailabilityMapper resolved from the invoking scope. Each is held in a typed local before
 * construction.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.FetchAvailabilityInteractor
import com.selleria.worktracker.io.mapper.AvailabilityMapper
import com.selleria.worktracker.io.retrofit.Api

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchAvailabilityInteractorDefinition :
    Function2<
        Scope,
        DefinitionParameters,
        FetchAvailabilityInteractor,
        > {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): FetchAvailabilityInteractor {
        // The database is resolved before the Api, yet the constructor receives the Api first.
        // Keep the argument list below in the constructor's order, not in this one.
        val db: RoomDB = scope.get(RoomDB::class, null, null)
        val api: Api = scope.get(Api::class, null, null)
        val mapper: AvailabilityMapper = scope.get(AvailabilityMapper::class, null, null)
        return FetchAvailabilityInteractor(
            api,
            db,
            mapper,
        )
    }
}
