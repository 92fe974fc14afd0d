/*
 * Lists notification statuses with the exact string each one uses in stored data, and maps a
 * string back to its status.
 */
package com.selleria.worktracker.io.db.data

enum class NotificationStatus(val status: String) {
    UNSEEN("unseen"),
    VIEW_SHORT("view_short"),
    READ("read"),
    CLOSED("closed");

    companion object {
        /**
         * Lets Java callers reach this as a static method without going through Companion.
         */
        @JvmStatic
        fun fromStatus(value: String): NotificationStatus? {
            // Unknown strings return null rather than a default, so callers must handle the
            // missing case themselves.
            return when (value) {
                "unseen" -> UNSEEN
                "view_short" -> VIEW_SHORT
                "read" -> READ
                "closed" -> CLOSED
                else -> null
            }
        }
    }
}
