/*
 * Turns a server timesheet into a Timesheet row; the 0/1 approval flags become booleans.
 */
package com.selleria.worktracker.io.mapper

import com.selleria.worktracker.io.db.data.Timesheet
import com.selleria.worktracker.io.retrofit.data.TimesheetResponse

class TimesheetMapper {
    fun map(response: TimesheetResponse): Timesheet = with(response) {
        Timesheet(
            tmTimesheetId, companyId, organizationId, tmEventId, tmShiftId, orgSublocationId, tmRoleId,
            hours, timesheetStatus, orgApproval != 0, totalMins, companyApproval != 0
        )
    }
}
