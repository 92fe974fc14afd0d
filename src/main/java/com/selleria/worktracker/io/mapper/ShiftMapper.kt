/*
 * Turns a server shift into a Shift row: the date becomes the millis of that day's local midnight,
 * the times become time-of-day millis, and a missing role name is taken from the stored roles.
 */
package com.selleria.worktracker.io.mapper

import com.selleria.worktracker.io.db.data.Role
import com.selleria.worktracker.io.db.data.Shift
import com.selleria.worktracker.io.retrofit.data.ShiftResponse
import java.text.SimpleDateFormat
import java.util.Locale

class ShiftMapper {
    fun map(response: ShiftResponse, roles: List<Role>): Shift = with(response) {
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val time = SimpleDateFormat("HH:mm:ss", Locale.US)
        Shift(
            tmShiftId, companyId, tmEventId, orgSublocationId, locationGlobalId, tmRoleId,
            tmRoleName ?: roles.firstOrNull { it.id == tmRoleId }?.name, shiftCode,
            date.parse(dateFrom)!!.time, time.parse(timeFrom)!!.time, time.parse(timeTo)!!.time,
            placementCount, notes, keywords, groupLeaderId, groupDriverId, organizationId,
            availabilitySubstatusHandle, availabilityTypeId, payRate
        )
    }
}
