/*
 * Fetches one of the employee's events and replaces its stored event, shifts and timesheets; when
 * the server no longer has it for the employee (404), the stored ones are deleted.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.mapper.EventMapper
import com.selleria.worktracker.io.mapper.ShiftMapper
import com.selleria.worktracker.io.mapper.TimesheetMapper
import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.data.EventResponse
import io.reactivex.Single
import retrofit2.Response

class FetchEventMyInteractor(
    private val api: Api,
    private val db: RoomDB,
    private val eventMapper: EventMapper,
    private val shiftMapper: ShiftMapper,
    private val timesheetMapper: TimesheetMapper
) : NetworkInteractor<FetchEventMyInteractor.Params, EventResponse>() {

    /**
     * The request is scoped to the employee, so a 404 here means the event is no longer theirs.
     */
    override fun call(params: Params): Single<Response<EventResponse>> = api.getEventMy(params.eventId)

    /**
     * Roles are read first, because ShiftMapper needs them for every shift. The delete and all
     * three inserts share one transaction, so the event is swapped whole or not at all.
     */
    override fun onSuccess(params: Params, data: EventResponse) = db.runInTransaction(Runnable {
        val roles = db.rolesDao().getAllRolesRaw()
        delete(params.eventId)
        db.eventDao().insertEvent(eventMapper.map(data))
        // Null shifts or timesheets in the response insert nothing, leaving the event without
        // them.
        db.shiftDao().insertShiftList(data.shifts.orEmpty().map { shiftMapper.map(it, roles) })
        db.timesheetDao().insertTimesheetList(data.timesheets.orEmpty().map(timesheetMapper::map))
    })

    /**
     * Only a 404 removes the stored event. Any other failure code keeps the last stored copy.
     */
    override fun onFailure(params: Params, code: Int) {
        if (code == NOT_FOUND) db.runInTransaction(Runnable { delete(params.eventId) })
    }

    /**
     * This deletes by event id from the event, shift and timesheet tables. It opens no transaction
     * itself, so both callers wrap it in one.
     */
    private fun delete(eventId: Long) {
        db.eventDao().deleteEvent(eventId)
        db.shiftDao().deleteByEvent(eventId)
        db.timesheetDao().deleteByEvent(eventId)
    }

    class Params(val eventId: Long)

    private companion object {
        const val NOT_FOUND = 404
    }
}
