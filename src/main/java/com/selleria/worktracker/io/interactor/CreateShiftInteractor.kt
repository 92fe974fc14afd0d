/*
 * Creates a shift (and its event) at a sub-location for an organisation user and role, on a day
 * (day millis) between two times of day (millis, formatted HH:mm); answers the new event.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.mapper.formatServerDate
import com.selleria.worktracker.io.mapper.formatServerTime
import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.data.CreateShiftRequest
import com.selleria.worktracker.io.retrofit.data.EventResponse
import io.reactivex.Single
import retrofit2.Response

class CreateShiftInteractor(private val api: Api) : NetworkInteractor<CreateShiftInteractor.Params, EventResponse>() {

    override fun call(params: Params): Single<Response<EventResponse>> = with(params) {
        api.createShift(CreateShiftRequest(
            organizationId, orgLocationId, orgSublocationId, orgUserId, roleId,
            formatServerDate(date), formatServerTime(timeFrom), formatServerTime(timeTo)
        ))
    }

    class Params(
        val organizationId: Long,
        val orgLocationId: Long,
        val orgSublocationId: Long,
        val orgUserId: Long,
        val roleId: Long,
        val date: Long,
        val timeFrom: Long,
        val timeTo: Long
    )
}
