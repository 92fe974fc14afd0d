/*
 * Derives a shift's timesheet status and approval from an event's timesheets, matched by shift id;
 * with no match, status is pending and approval false.
 */
@file:JvmName("ShiftKt")

package com.selleria.worktracker.io.db.data

fun Shift.timesheetStatus(eventAllData: EventAllData): TimesheetStatus {
    // If several timesheets share this shift id, the first one wins.
    val timesheet = eventAllData.timesheets.firstOrNull { it.shiftId == id }

    return if (timesheet != null) {
        TimesheetStatus.fromStatus(timesheet.timesheetStatus)
    } else {
        TimesheetStatus.PENDING
    }
}

fun Shift.isTimesheetApproved(eventAllData: EventAllData): Boolean {
    val timesheet = eventAllData.timesheets.firstOrNull { it.shiftId == id }
    return timesheet?.orgApproval ?: false
}
