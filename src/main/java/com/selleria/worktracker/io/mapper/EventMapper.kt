/*
 * Turns a server event into an Event row with day millis for its dates.
 */
package com.selleria.worktracker.io.mapper

import com.selleria.worktracker.io.db.data.Event
import com.selleria.worktracker.io.retrofit.data.EventResponse

class EventMapper {

    fun map(response: EventResponse): Event = with(response) {
        Event(
            tmEventId, companyId, organizationId, orgUserId, orgLocationId, name, dateFrom.toDayMillis(),
            dateTo.toDayMillis(), placementCount, notes ?: "", eventStatus ?: ""
        )
    }
}
