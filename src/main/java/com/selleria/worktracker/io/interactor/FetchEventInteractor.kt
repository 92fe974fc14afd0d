/*
 * Fetches one event with all its shifts, whether or not the employee works in it.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.data.EventResponse
import io.reactivex.Single
import retrofit2.Response

class FetchEventInteractor(private val api: Api) : NetworkInteractor<FetchEventInteractor.Params, EventResponse>() {

    override fun call(params: Params): Single<Response<EventResponse>> = api.getEvent(params.eventId)

    class Params(val eventId: Long)
}
