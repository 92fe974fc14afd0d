/*
 * Fetches the employee's notifications and replaces the stored rows with them.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.mapper.NotificationMapper
import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.data.NotificationResponse
import io.reactivex.Single
import retrofit2.Response

class FetchNotificationsInteractor(
    private val api: Api,
    private val db: RoomDB,
    private val mapper: NotificationMapper
) : NetworkInteractor<FetchNotificationsInteractor.Params, List<NotificationResponse>>() {

    /**
     * params is ignored, because the request takes no arguments.
     */
    override fun call(params: Params): Single<Response<List<NotificationResponse>>> = api.getNotifications()

    /**
     * Clear and insert share one transaction, so the stored notifications become exactly the
     * server's list. An empty list leaves none.
     */
    override fun onSuccess(params: Params, data: List<NotificationResponse>) = db.runInTransaction(Runnable {
        db.notificationDao().clear()
        db.notificationDao().insertNotificationList(data.map(mapper::map))
    })

    /** Callers pass null: all notifications are fetched. */
    class Params(val value: Any?)
}
