/*
 * Sorts a notification handle string into a display category, using exact matches first and then
 * substring tests.
 */
package com.selleria.worktracker.io.db.data

// status: unseen/view_short/read/closed
// type: compliance / employee_availability
enum class NotificationType {
    COMPLIANCE,
    AVAILABILITY,
    ASSIGNED,
    CANCELLED,
    EVENT_EDIT,
    OFFER,
    MESSAGE,
    DEFAULT,
    ;

    companion object {
        fun fromHandle(text: String): NotificationType {
            // Tests run top to bottom and the first match wins, so "event_cancelled" gives
            // CANCELLED, not EVENT_EDIT, and reordering the contains tests changes results;
            // matching is case-sensitive and anything unmatched gives DEFAULT.
            return when {
                text == "employee_availability" -> AVAILABILITY
                text == "message" -> MESSAGE
                text.contains("offer") -> OFFER
                text.contains("assigned") -> ASSIGNED
                text.contains("cancelled") -> CANCELLED
                text.contains("event") -> EVENT_EDIT
                text.contains("compliance") -> COMPLIANCE
                else -> DEFAULT
            }
        }
    }

}
