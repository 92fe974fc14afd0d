/*
 * Turns a server notification into a Notification row: the event and shift come from add_info (or
 * the first button), the action, link, page and requirement from the first button.
 */
package com.selleria.worktracker.io.mapper

import com.selleria.worktracker.io.db.data.Notification
import com.selleria.worktracker.io.retrofit.data.NotificationResponse

class NotificationMapper {

    fun map(response: NotificationResponse): Notification = with(response) {
        val button = buttons?.firstOrNull()
        Notification(
            notification_id, company_id, user_from_id, notification_status, notification_type, handle, name,
            desc_short, desc_long, add_info?.tm_event_id ?: button?.data?.tm_event_id, add_info?.tm_shift_id,
            button?.data?.co_requirement_id, button?.act?.takeIf { it.isNotEmpty() }, button?.data?.api_page_id,
            button?.url?.takeIf { it.isNotEmpty() }, created.toDateTimeMillis(), modified.toDateTimeMillis()
        )
    }
}
