/*
 * Turns a server availability entry into an Availability row with day millis for its dates.
 */
package com.selleria.worktracker.io.mapper

import com.selleria.worktracker.io.db.data.Availability
import com.selleria.worktracker.io.retrofit.data.AvailabilityRequest
import com.selleria.worktracker.io.retrofit.data.AvailabilityResponse

class AvailabilityMapper {

    /**
     * Dates go through toDayMillis, so an empty or unreadable server date becomes 0. An empty
     * substatus becomes null, and missing notes become "".
     */
    fun map(response: AvailabilityResponse): Availability = with(response) {
        Availability(
            tmEmployeeAvailabilityId, companyId, tmEmployeeId, dateFrom.toDayMillis(), dateTo.toDayMillis(),
            availability, substatus?.takeIf { it.isNotEmpty() }, notes ?: "",
            created.toDateTimeMillis(), modified.toDateTimeMillis()
        )
    }

    /**
     * This is the reverse direction. Dates are written with formatServerDate's yyyy-MM-dd, the
     * same pattern toDayMillis reads, so a day survives a round trip.
     */
    fun mapToRequest(availability: Availability): AvailabilityRequest = with(availability) {
        AvailabilityRequest(formatServerDate(dateFrom), formatServerDate(dateTo), availabilityState, availabilitySubstatus)
    }
}
