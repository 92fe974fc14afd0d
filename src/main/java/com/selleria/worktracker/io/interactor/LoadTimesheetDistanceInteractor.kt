/*
 * Fetches the distance from the employee's home to the event of a timesheet.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.data.TimesheetDistanceResponse
import io.reactivex.Single
import retrofit2.Response

class LoadTimesheetDistanceInteractor(private val api: Api) :
    NetworkInteractor<LoadTimesheetDistanceInteractor.Params, TimesheetDistanceResponse>() {

    override fun call(params: Params): Single<Response<TimesheetDistanceResponse>> =
        api.getTimesheetDistance(params.timesheetId, params.eventId)

    class Params(val eventId: Long, val timesheetId: Long)
}
