/*
 * Copies the form state of a FillTimesheet into the stored FilledTimesheet row, adds the logged-in
 * employee's id from AuthPrefs, and marks the row as not uploaded with no error.
 */
package com.selleria.worktracker.ui.timesheet

import com.selleria.worktracker.io.db.data.FilledTimesheet
import com.selleria.worktracker.io.db.prefs.AuthPrefs

class FilledTimesheetMapper(private val authPrefs: AuthPrefs) {

    /** Maps a signed timesheet (times filled) to the row that is uploaded and stored. */
    fun mapFromFillTimesheet(fillTimesheet: FillTimesheet): FilledTimesheet = with(fillTimesheet) {
        // timeFrom, timeTo and totalTime are forced with !!, so both times must be set before
        // mapping or the call throws. For example, 09:00 to 17:30 with breakTime 30 gives
        // totalTime 510 - 30 = 480 minutes.
        FilledTimesheet(
            id = 0,
            eventId = eventId,
            employeeId = authPrefs.getProfileData().employeeId,
            timesheetId = timesheetId,
            clientName = clientName.orEmpty(),
            position = position,
            quality = quality,
            signatureUrl = signatureUrl.orEmpty(),
            signatureTimestamp = signatureTimestamp ?: 0L,
            breakTime = breakTime,
            timeTo = timeTo!!,
            timeFrom = timeFrom!!,
            totalTime = totalTime!!,
            error = null,
            uploaded = false,
            note = note,
            isMinBreakReductionAllowed = isMinBreakReductionAllowed,
            date = date
        )
    }
}
