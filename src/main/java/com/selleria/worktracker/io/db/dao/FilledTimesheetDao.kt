/*
 * Declares filled-timesheet storage: insert returning a Long, deletes, and reads filtered by
 * employee id. TimesheetDataSource runs delete on the IO dispatcher.
 */
package com.selleria.worktracker.io.db.dao

import com.selleria.worktracker.io.db.data.FilledTimesheet
import io.reactivex.Flowable

interface FilledTimesheetDao {
    fun insertFilledTimesheet(filledTimesheet: FilledTimesheet): Long
    fun clearUploaded()
    fun delete(timesheetId: Long)
    fun getAllFilledTimesheets(employeeId: Long): Flowable<List<FilledTimesheet>>
    fun getUnuploadedFilledTimesheets(employeeId: Long): Flowable<List<FilledTimesheet>>
    fun getFilledTimesheetById(id: Long, employeeId: Long): Flowable<FilledTimesheet>
    fun getFilledTimesheetByTimesheetId(timesheetId: Long, employeeId: Long): FilledTimesheet?
}
