/*
 * Wraps one shift with the event, timesheet and location records loaded for it, and derives its
 * timesheet status, which is pending when no timesheet is attached.
 */
package com.selleria.worktracker.io.db.data

/**
 * Only shift is in the constructor, so equals and hashCode ignore the attached records.
 */
data class ShiftAllData(val shift: Shift) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var event: Event
    var timesheet: Timesheet? = null
    var filledTimesheet: FilledTimesheet? = null
    var orgLocation: OrgLocation? = null
    var organization: Organization? = null

    val timesheetStatus: TimesheetStatus
        get() {
            // The local copy allows a smart cast, which a mutable property does not allow.
            val timesheet = this.timesheet

            return if (timesheet != null) {
                TimesheetStatus.fromStatus(timesheet.timesheetStatus)
            } else {
                TimesheetStatus.PENDING
            }
        }
}
