package com.selleria.worktracker.ui.common.calendar

import com.selleria.worktracker.ui.common.calendar.enums.AvailabilityState

/**
 * One day of the calendar: [time] is the epoch millis of the day's local midnight, with the
 * availability and comma-joined substatus handles saved for it.
 */
class DateExtended(
    val time: Long,
    var availability: AvailabilityState = AvailabilityState.UNKNOWN,
    var substatus: String? = null,
    var inProgress: Boolean = false
)
