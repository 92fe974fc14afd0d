/*
 * Declares notification storage: single and bulk insert, a status update by id, full clear and a
 * Flowable of all rows.
 */
package com.selleria.worktracker.io.db.dao

import com.selleria.worktracker.io.db.data.Notification
import io.reactivex.Flowable

interface NotificationDao {
    fun insertNotification(notification: Notification)
    fun insertNotificationList(notificationList: List<Notification>)
    fun updateNotificationStatus(notificationStatus: String, id: Long)
    fun clear()
    fun getAllNotifications(): Flowable<List<Notification>>
}
