/*
 * The stored notifications, then the notifications refreshed from the server.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.db.data.Notification
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.retrofit.data.NetworkResult
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The rows from loadFromDb are what is shown, and fetch is the server call run alongside it.
 */
class LoadNotificationsInteractor(
    private val fetchNotificationsInteractor: FetchNotificationsInteractor,
    private val db: RoomDB
) : DbNetworkInteractor<LoadNotificationsInteractor.Params, List<Notification>>() {

    /**
     * This is the same DAO query that GetNotificationsInteractor observes, so both list the same
     * rows in the same order.
     */
    override fun loadFromDb(params: Params): Flowable<List<Notification>> = db.notificationDao().getAllNotifications()

    /**
     * Only the kind of result matters here, hence NetworkResult<*>. The Params value, null from
     * callers, is passed on unchanged.
     */
    override fun fetch(params: Params): Single<out NetworkResult<*>> =
        fetchNotificationsInteractor.request(FetchNotificationsInteractor.Params(params.value))

    /** Callers pass null: all notifications are loaded. */
    class Params(val value: Any?)
}
