/*
 * Observes the stored notifications, newest first.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.db.data.Notification
import com.selleria.worktracker.io.db.room.RoomDB
import io.reactivex.Flowable

class GetNotificationsInteractor(private val db: RoomDB) : DbInteractor<GetNotificationsInteractor.Params, List<Notification>>() {

    override fun load(params: Params): Flowable<List<Notification>> = db.notificationDao().getAllNotifications()

    /** Callers pass null: all notifications are observed. */
    class Params(val value: Any?)
}
