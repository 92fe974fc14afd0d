/*
 * Lists timesheet statuses with the string each one has in stored and server data; an unknown
 * string maps to UNKNOWN.
 */
package com.selleria.worktracker.io.db.data

enum class TimesheetStatus(val status: String) {
    PENDING("pending"),
    NOTIFIED("notified"),
    APPLIED("applied"),
    ASSIGNED("assigned"),
    REJECTED("rejected"),
    CANCELLED("cancelled"),
    RESERVED("reserved"),
    UNKNOWN("unknown");

    companion object {
        fun fromStatus(status: String): TimesheetStatus =
            values().firstOrNull { it.status == status } ?: UNKNOWN
    }
}
