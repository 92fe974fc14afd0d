/*
 * Creates a DeleteTimesheetUseCase for Koin around the TimesheetDataSource resolved from the
 * requesting scope, which TimesheetDataSourceFactory can build from the RoomDB definition.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.feature.timesheet.domain.DeleteTimesheetUseCase
import com.selleria.worktracker.feature.timesheet.source.TimesheetDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteTimesheetUseCaseFactory : Function2<Scope, DefinitionParameters, DeleteTimesheetUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): DeleteTimesheetUseCase = DeleteTimesheetUseCase(
        scope.get(TimesheetDataSource::class, null, null))
}
