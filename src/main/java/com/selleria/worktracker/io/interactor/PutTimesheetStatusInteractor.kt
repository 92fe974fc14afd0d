/*
 * Sets the employee's status for a shift (apply, decline, acknowledge); applying to an open shift
 * makes the server create the timesheet. eventsMy tells whether the shift is one of the
 * employee's events or an open one.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.db.data.Event
import com.selleria.worktracker.io.db.data.Shift
import com.selleria.worktracker.io.db.data.Timesheet
import com.selleria.worktracker.io.db.data.TimesheetStatus
import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.data.TimesheetResponse
import com.selleria.worktracker.io.retrofit.data.TimesheetStatusRequest
import io.reactivex.Single
import retrofit2.Response

class PutTimesheetStatusInteractor(private val api: Api) :
    NetworkInteractor<PutTimesheetStatusInteractor.Params, TimesheetResponse>() {

    override fun call(params: Params): Single<Response<TimesheetResponse>> = with(params) {
        api.putTimesheetStatus(TimesheetStatusRequest(event.id, shift?.id, timesheet?.id, timesheetStatus.status))
    }

    class Params(
        val shift: Shift?,
        val event: Event,
        val timesheet: Timesheet?,
        val timesheetStatus: TimesheetStatus,
        val eventsMy: Boolean = true
    )
}
