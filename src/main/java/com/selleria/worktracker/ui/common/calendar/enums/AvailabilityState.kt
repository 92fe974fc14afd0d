/*
 * A calendar day's availability; the lower-cased name is the value the server stores.
 */
package com.selleria.worktracker.ui.common.calendar.enums

enum class AvailabilityState {
    AVAILABLE,
    NA,
    UNKNOWN
}
