/*
 * Builds ShiftAllData for every shift of one event: each gets the event, its own timesheet and
 * filled timesheet looked up by id, and the event's location and organisation.
 */
package com.selleria.worktracker.ui.mapper

import com.selleria.worktracker.io.db.data.EventAllData
import com.selleria.worktracker.io.db.data.Shift
import com.selleria.worktracker.io.db.data.ShiftAllData

object ShiftAllDataMapper {

    fun mapToList(eventAllData: EventAllData): List<ShiftAllData> =
        eventAllData.shifts.map { map(it, eventAllData) }

    fun map(shift: Shift, eventAllData: EventAllData): ShiftAllData = ShiftAllData(shift).apply {
        event = eventAllData.event
        timesheet = eventAllData.getTimesheetByShiftId(shift.id)
        // A shift with no timesheet skips this lookup and keeps no filled timesheet.
        filledTimesheet = timesheet?.let { eventAllData.getFilledTimesheetByTimesheetId(it.id) }
        orgLocation = eventAllData.orgLocation
        organization = eventAllData.organization
    }
}
