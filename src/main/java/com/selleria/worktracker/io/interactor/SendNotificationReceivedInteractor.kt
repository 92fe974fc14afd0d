/*
 * Tells the server that a push notification reached the device.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.retrofit.Api
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The answer body is not read and no onSuccess is set, so nothing is stored: callers only see
 * whether the server took the receipt.
 */
class SendNotificationReceivedInteractor(private val api: Api) :
    NetworkInteractor<SendNotificationReceivedInteractor.Params, ResponseBody>() {

    override fun call(params: Params): Single<Response<ResponseBody>> = api.sendNotificationReceived(params.notificationId)

    class Params(val notificationId: Long)
}
