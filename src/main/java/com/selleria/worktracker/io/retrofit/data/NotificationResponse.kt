/*
 * Describes one notification, with its own id, its company and sender ids, status and type
 * strings, short text and timestamps kept as strings.
 */
package com.selleria.worktracker.io.retrofit.data

data class NotificationResponse(
 val notification_id: Long,
 val company_id: Long,
 val user_from_id: Long,
 val notification_status: String,
 val notification_type: String,
 val handle: String,
 val name: String,
 val desc_short: String,
 val desc_long: String?,
 val buttons: List<NotificationButton>?,
 val add_info: AddInfo?,
 val created: String,
 val modified: String
)
