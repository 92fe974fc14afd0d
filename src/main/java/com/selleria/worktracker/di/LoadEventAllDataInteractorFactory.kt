/*
 * Builds a LoadEventAllDataInteractor for Koin from an event fetcher, the Room database and the
 * shift and timesheet mappers, all resolved from the scope on each call.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.FetchEventInteractor
import com.selleria.worktracker.io.interactor.LoadEventAllDataInteractor
import com.selleria.worktracker.io.mapper.ShiftMapper
import com.selleria.worktracker.io.mapper.TimesheetMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoadEventAllDataInteractorFactory :
    (Scope, DefinitionParameters) -> LoadEventAllDataInteractor {
    override fun invoke(scope: Scope, params: DefinitionParameters): LoadEventAllDataInteractor {
        val db = scope.get<RoomDB>()
        // Order matters here: the database goes second, between the fetcher and the two mappers,
        // and ShiftMapper must come before TimesheetMapper.
        return LoadEventAllDataInteractor(
            scope.get<FetchEventInteractor>(),
            db,
            scope.get<ShiftMapper>(),
            scope.get<TimesheetMapper>(),
        )
    }
}
