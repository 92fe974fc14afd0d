/*
 * The filled timesheets kept on the device until they are uploaded.
 */
package com.selleria.worktracker.feature.timesheet.source

import com.selleria.worktracker.io.db.room.RoomDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TimesheetDataSource(private val db: RoomDB) {

    /** Deletes the filled data of a timesheet, so it is neither uploaded again nor shown as pending. */
    suspend fun deleteFilledTimesheet(timesheetId: Long) = withContext(Dispatchers.IO) {
        db.filledTimesheetDao().delete(timesheetId)
    }
}
