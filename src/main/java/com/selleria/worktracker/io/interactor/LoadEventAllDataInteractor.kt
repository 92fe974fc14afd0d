/*
 * An event the employee may not work in (an open shift's event), fetched from the server and put
 * together with the stored organisation, location and roles: IN_PROGRESS with no data, then
 * FINISHED with the event, or with none when the server has no such event, or ERROR.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.db.data.EventAllData
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.mapper.EventMapper
import com.selleria.worktracker.io.mapper.ShiftMapper
import com.selleria.worktracker.io.mapper.TimesheetMapper
import com.selleria.worktracker.io.retrofit.data.EventResponse
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoadEventAllDataInteractor(
    private val fetchEventInteractor: FetchEventInteractor,
    private val db: RoomDB,
    private val shiftMapper: ShiftMapper,
    private val timesheetMapper: TimesheetMapper
) {
    private val eventMapper = EventMapper()

    fun getData(eventId: Long): Flowable<Result> =
        fetchEventInteractor.request(FetchEventInteractor.Params(eventId))
            .map { response ->
                val data = response.data
                when {
                    data != null -> toEventAllData(data)?.let { Result(State.FINISHED, it) } ?: Result(State.ERROR, null)
                    response.code == NOT_FOUND -> Result(State.FINISHED, null)
                    else -> Result(State.ERROR, null)
                }
            }
            .toFlowable()
            .startWith(Result(State.IN_PROGRESS, null))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /** Null when the event's organisation is not stored. */
    private fun toEventAllData(response: EventResponse): EventAllData? {
        val organization = db.organizationDao().getOrganizationById(response.organizationId) ?: return null
        val roles = db.rolesDao().getAllRolesRaw()
        return EventAllData(eventMapper.map(response)).apply {
            this.organization = organization
            orgLocation = db.orgLocationDao().getOrgLocationsByOrgId(response.organizationId).firstOrNull { it.id == response.orgLocationId }
            shifts = response.shifts.orEmpty().map { shiftMapper.map(it, roles) }
            timesheets = response.timesheets.orEmpty().map(timesheetMapper::map)
            filledTimesheets = emptyList()
        }
    }

    data class Result(val state: State, val data: EventAllData?)

    enum class State {
        IN_PROGRESS,
        FINISHED,
        ERROR
    }

    private companion object {
        const val NOT_FOUND = 404
    }
}
