/*
 * Searches one page (20 events) of open shifts: events in the date range whose shifts match the
 * substatuses, roles and sub-locations given; hasMoreResults tells whether another page follows.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.mapper.formatServerDate
import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.data.EventResponse
import io.reactivex.Single
import retrofit2.Response

class FetchEventsInteractor(private val api: Api) : NetworkInteractor<FetchEventsInteractor.Params, List<EventResponse>>() {

    override fun call(params: Params): Single<Response<List<EventResponse>>> = with(params) {
        api.getEvents(
            dateFrom?.let(::formatServerDate), dateTo?.let(::formatServerDate),
            substatuses, roleIds, orgSublocationIds, offset
        )
    }

    class Params(
        val dateFrom: Long?,
        val dateTo: Long?,
        val substatuses: List<String>?,
        val roleIds: List<Long>?,
        val orgSublocationIds: List<Long>?,
        val offset: Int = 0
    )
}
