/*
 * Fetches the employee's events with their shifts and timesheets and replaces the stored ones.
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

class FetchEventsMyInteractor(
    private val api: Api,
    private val db: RoomDB,
    private val eventMapper: EventMapper,
    private val shiftMapper: ShiftMapper,
    private val timesheetMapper: TimesheetMapper
) : NetworkInteractor<FetchEventsMyInteractor.Params, List<EventResponse>>() {

    override fun call(params: Params): Single<Response<List<EventResponse>>> = api.getEventsMy()

    /**
     * Every table is cleared before inserting, so events the server no longer returns vanish
     * together with their shifts and timesheets. The DAO transactions nest inside this one, so the
     * whole refresh commits or fails together.
     */
    override fun onSuccess(params: Params, data: List<EventResponse>) = db.runInTransaction(Runnable {
        db.eventDao().clear()
        db.eventDao().insertEventList(data.map(eventMapper::map))
        // The roles are read raw inside the transaction because ShiftMapper uses them for each
        // shift.
        db.shiftDao().clearAndInsertShiftsFromResponse(data, shiftMapper, db.rolesDao().getAllRolesRaw())
        db.timesheetDao().clearAndInsertListFromResponse(data, timesheetMapper)
    })

    /** Callers pass null: all the employee's events are fetched. */
    class Params(val value: Any? = null)
}
