/*
 * Deletes a timesheet's filled data that the server refused; input: the timesheet id.
 */
package com.selleria.worktracker.feature.timesheet.domain

import com.selleria.worktracker.domain.model.Result
import com.selleria.worktracker.domain.model.ResultUseCase
import com.selleria.worktracker.domain.model.toErrorResult
import com.selleria.worktracker.feature.timesheet.source.TimesheetDataSource

class DeleteTimesheetUseCase(private val timesheetDataSource: TimesheetDataSource) : ResultUseCase<Long, Unit>() {

    /**
     * Any Exception thrown by the data source is turned into an error Result by toErrorResult.
     * Callers therefore get a Result back instead of a thrown exception.
     */
    override suspend fun invoke(input: Long): Result<Unit> = try {
        timesheetDataSource.deleteFilledTimesheet(input)
        Result.Success(Unit)
    } catch (e: Exception) {
        e.toErrorResult()
    }
}
