package com.selleria.worktracker.ui.common.calendar.enums

/** A day's availability; the lower-case name is what the server stores ("available", "na", "unknown"). */
enum class AvailabilityState {
    AVAILABLE,
    NA,
    UNKNOWN
}
