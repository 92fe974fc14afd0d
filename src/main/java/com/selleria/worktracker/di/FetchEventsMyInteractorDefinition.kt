/*
 * Assembles FetchEventsMyInteractor for Koin from the Api, the Room database and three mappers for
 * events, shifts and timesheets, all resolved from the invoking scope. Its dependency list is
 * identical to the one in the FetchEventMyInteractor definition.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.FetchEventsMyInteractor
import com.selleria.worktracker.io.mapper.EventMapper
import com.selleria.worktracker.io.mapper.ShiftMapper
import com.selleria.worktracker.io.mapper.TimesheetMapper
import com.selleria.worktracker.io.retrofit.Api

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchEventsMyInteractorDefinition :
    Function2<
        Scope,
        DefinitionParameters,
        FetchEventsMyInteractor,
        > {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): FetchEventsMyInteractor {
        // Five positional arguments: the Api, the database, then the event, shift and timesheet
        // mappers. This order must match the constructor's parameters.
        return FetchEventsMyInteractor(
            scope.get(Api::class, null, null),
            scope.get(RoomDB::class, null, null),
            scope.get(EventMapper::class, null, null),
            scope.get(ShiftMapper::class, null, null),
            scope.get(TimesheetMapper::class, null, null),
        )
    }
}
