/*
 * Sets a notification's status (seen, read or closed) on the server and in the stored row.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.db.data.NotificationStatus
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.mapper.NotificationMapper
import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.data.NotificationStatusRequest
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

class PutNotificationStatusInteractor(
    private val api: Api,
    private val db: RoomDB,
    private val mapper: NotificationMapper
) : NetworkInteractor<PutNotificationStatusInteractor.Params, ResponseBody>() {

    /**
     * params.status.status is the value sent to the server, and the same value is written to the
     * stored row below.
     */
    override fun call(params: Params): Single<Response<ResponseBody>> =
        api.putNotificationStatus(params.id, NotificationStatusRequest(params.status.status))

    /**
     * This runs only after a 2xx answer, so the stored status changes only once the server has
     * accepted it. On any other status or a failed call, the row keeps its old status.
     */
    override fun onSuccess(params: Params, data: ResponseBody) =
        db.notificationDao().updateNotificationStatus(params.status.status, params.id)

    class Params(val id: Long, val status: NotificationStatus)
}
