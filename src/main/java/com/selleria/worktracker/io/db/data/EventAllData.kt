/*
 * Wraps one Event with related timesheets, filled timesheets, shifts, organization and an optional
 * location, all set after construction, and looks up records by shift or timesheet id.
 */
package com.selleria.worktracker.io.db.data

import timber.log.Timber

/**
 * Equality and hashCode use only event, since the other properties are declared outside the
 * constructor.
 */
data class EventAllData(
    val event: Event
) {
    /**
     * Reading any lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var timesheets: List<Timesheet>
    lateinit var filledTimesheets: List<FilledTimesheet>
    lateinit var shifts: List<Shift>
    lateinit var organization: Organization
    var orgLocation: OrgLocation? = null

    /**
     * Returns the first timesheet whose shiftId matches, or null when none does.
     */
    fun getTimesheetByShiftId(shiftId: Long): Timesheet? {
        for (timesheet in timesheets) {
            if(timesheet.shiftId == shiftId)
                return timesheet
        }
        return null
    }

    fun getFilledTimesheetByTimesheetId(timesheetId: Long?): FilledTimesheet? {
        Timber.d("TEST - $timesheetId")
        Timber.d("TEST - $filledTimesheets")
        // A null timesheetId never equals the non-null Long field, so null is returned.
        return filledTimesheets.find { it.timesheetId == timesheetId }
    }
}
