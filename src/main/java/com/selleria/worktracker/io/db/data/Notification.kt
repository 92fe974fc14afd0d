/*
 * Holds one notification record with its ids, raw status and type strings, optional links to an
 * event, shift, requirement, API page or URL, and created and modified times.
 */
package com.selleria.worktracker.io.db.data

data class Notification(
    val id: Long,
    val companyId: Long,
    val userFromId: Long,
    val notificationStatus: String,
    val notificationType: String,
    val handle: String,
    val name: String,
    val descShort: String,
    val descLong: String?,
    val eventId: Long?,
    val shiftId: Long?,
    val requirementId: Long?,
    val action: String?,
    val apiPageId: Long?,
    val url: String?,
    val created: Long,
    val modified: Long
) {
    /**
     * Only the exact "read" status string counts as read, so "closed", "unseen", "view_short" and
     * unknown strings all give false.
     */
    val isRead: Boolean get() = notificationStatus == NotificationStatus.READ.status
}
