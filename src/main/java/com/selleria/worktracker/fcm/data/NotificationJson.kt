/*
 * The data of a push notification as its tap hands it to the dashboard: the action and the
 * requirement, event, page, shift or link it names.
 */
package com.selleria.worktracker.fcm.data

data class NotificationJson(
    val coRequirementId: Long?,
    val tmEventId: Long?,
    val apiPageId: Long?,
    val tmShiftId: Long?,
    val act: String,
    val url: String?,
    val notificationId: Long
)
