/*
 * Assembles FetchEventMyInteractor for Koin from the Api, the Room database and the event, shift
 * and timesheet mappers resolved from the invoking scope. It mirrors the FetchEventsMyInteractor
 * definition, so a change to one constructor's dependencies does not carry over to the other.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.FetchEventMyInteractor
import com.selleria.worktracker.io.mapper.EventMapper
import com.selleria.worktracker.io.mapper.ShiftMapper
import com.selleria.worktracker.io.mapper.TimesheetMapper
import com.selleria.worktracker.io.retrofit.Api

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchEventMyInteractorDefinition :
    Function2<
        Scope,
        DefinitionParameters,
        FetchEventMyInteractor,
        > {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): FetchEventMyInteractor {
        // Each mapper is a distinct type, so each lookup picks its own definition. Their order
        // here must follow the constructor's parameters.
        return FetchEventMyInteractor(
            scope.get(Api::class, null, null),
            scope.get(RoomDB::class, null, null),
            scope.get(EventMapper::class, null, null),
            scope.get(ShiftMapper::class, null, null),
            scope.get(TimesheetMapper::class, null, null),
        )
    }
}
