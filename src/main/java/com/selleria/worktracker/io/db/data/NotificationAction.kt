/*
 * Turns a notification's free-form action string into a fixed set of actions that callers can
 * branch on exhaustively.
 */
package com.selleria.worktracker.io.db.data

enum class NotificationAction {
    WEB_LINK,
    API_PAGE,
    EMPLOYEE_AVAILABILITY,
    COMPLIANCE,
    UNKNOWN,
    ;

    companion object {
        // action: string       weblink/api_page/employee_availability/compliance/file_rejected
        fun fromAction(action: String?): NotificationAction {
            // Both "compliance" and "file_rejected" give COMPLIANCE, so callers cannot tell them
            // apart; null and any unlisted string give UNKNOWN.
            return when(action) {
                "employee_availability" -> EMPLOYEE_AVAILABILITY
                "compliance" -> COMPLIANCE
                "api_page" -> API_PAGE
                "file_rejected" -> COMPLIANCE
                "weblink" -> WEB_LINK
                else -> UNKNOWN
            }
        }
    }
}
