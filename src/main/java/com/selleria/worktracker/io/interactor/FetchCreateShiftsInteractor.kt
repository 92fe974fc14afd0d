/*
 * Fetches the events the employee created whose shifts nobody is assigned to yet.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.data.EventResponse
import io.reactivex.Single
import retrofit2.Response

class FetchCreateShiftsInteractor(private val api: Api) : NetworkInteractor<FetchCreateShiftsInteractor.Params, List<EventResponse>>() {

    override fun call(params: Params): Single<Response<List<EventResponse>>> = api.getCreatedShifts()

    /** Callers pass null: all created shifts are fetched. */
    class Params(val value: Any?)
}
