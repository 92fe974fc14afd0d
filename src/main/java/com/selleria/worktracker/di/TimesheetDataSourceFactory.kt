/*
 * Creates a TimesheetDataSource backed by the RoomDB resolved from the requesting scope;
 * DeleteTimesheetUseCaseFactory resolves this data source type when building its use case.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.feature.timesheet.source.TimesheetDataSource
import com.selleria.worktracker.io.db.room.RoomDB
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TimesheetDataSourceFactory : Function2<Scope, DefinitionParameters, TimesheetDataSource> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TimesheetDataSource = TimesheetDataSource(
        scope.get(RoomDB::class, null, null))
}
