/*
 * Assigns the employee to a shift they created; answers the assigned timesheet.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.data.TimesheetResponse
import io.reactivex.Single
import retrofit2.Response

class AssignFromCreateShiftInteractor(private val api: Api) :
    NetworkInteractor<AssignFromCreateShiftInteractor.Params, TimesheetResponse>() {

    override fun call(params: Params): Single<Response<TimesheetResponse>> = api.assignShift(params.shiftId)

    class Params(val shiftId: Long)
}
