/*
 * Searches the open shifts for the available-shifts screen: reads every page of matching events,
 * and gives each shift with its event, organisation and location (fetched when none are stored)
 * and the employee's timesheet, if any. The favourites are refreshed alongside.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.db.data.ShiftAllData
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.mapper.EventMapper
import com.selleria.worktracker.io.mapper.ShiftMapper
import com.selleria.worktracker.io.mapper.TimesheetMapper
import com.selleria.worktracker.io.retrofit.data.EventResponse
import com.selleria.worktracker.io.retrofit.data.NetworkResult
import com.selleria.worktracker.io.usecase.FetchFavouritesInteractor
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SyncAllEventsInteractor(
    private val fetchEventsInteractor: FetchEventsInteractor,
    private val fetchOrganizationsInteractor: FetchOrganizationsInteractor,
    private val fetchFavouritesInteractor: FetchFavouritesInteractor,
    private val timesheetMapper: TimesheetMapper,
    private val db: RoomDB
) {
    private val eventMapper = EventMapper()
    private val shiftMapper = ShiftMapper()

    /**
     * search blocks on an IO thread. An exception thrown there, from a DAO call or a mapper,
     * becomes NetworkResult(throwable), so this Single does not signal an error.
     */
    fun single(params: Params): Single<NetworkResult<List<ShiftAllData>>> =
        Single.fromCallable { search(params) }
            .onErrorReturn { NetworkResult(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    private fun search(params: Params): NetworkResult<List<ShiftAllData>> {
        // The favourites result is ignored, so a failed refresh does not stop the search.
        fetchFavouritesInteractor.request(FetchFavouritesInteractor.Params(null)).blockingGet()
        // Organisations are fetched only when the table is empty, so when some are already stored,
        // the events of a missing one get a null organisation.
        if (db.organizationDao().getAllOrganizations().blockingFirst().isEmpty()) {
            fetchOrganizationsInteractor.request(FetchOrganizationsInteractor.Params(null)).blockingGet()
        }
        val events = mutableListOf<EventResponse>()
        // Each page request is passed the number of events collected so far: 0 first, then 20 and
        // 40 after two pages of 20.
        do {
            val page = fetchEventsInteractor.request(FetchEventsInteractor.Params(
                params.dateFrom, params.dateTo, params.substatuses, params.roleIds, params.orgSublocationIds, events.size
            )).blockingGet()
            // A failing page ends the search with that page's code and error, and the pages
            // already read are dropped.
            if (!page.isSuccessful()) return NetworkResult(null, page.code, page.error, false)
            events += page.data.orEmpty()
        } while (page.hasMoreResults && !page.data.isNullOrEmpty())
        val roles = db.rolesDao().getAllRolesRaw()
        val shifts = events.flatMap { response ->
            val event = eventMapper.map(response)
            val organization = db.organizationDao().getOrganizationById(response.organizationId)
            val orgLocation = db.orgLocationDao().getOrgLocationsByOrgId(response.organizationId)
                .firstOrNull { it.id == response.orgLocationId }
            response.shifts.orEmpty().map { shiftResponse ->
                ShiftAllData(shiftMapper.map(shiftResponse, roles)).apply {
                    this.event = event
                    this.organization = organization
                    this.orgLocation = orgLocation
                    // The timesheet is matched to the shift by tmShiftId, and a shift with no
                    // match gets null.
                    timesheet = response.timesheets?.firstOrNull { it.tmShiftId == shiftResponse.tmShiftId }?.let(timesheetMapper::map)
                }
            }
        }
        // The status 200 is set here because the list combines many calls rather than coming from
        // one response.
        return NetworkResult(shifts, HTTP_OK, null, false)
    }

    /** Dates are day millis; a null or empty filter list matches everything. */
    class Params(
        val dateFrom: Long?,
        val dateTo: Long?,
        val substatuses: List<String>?,
        val roleIds: List<Long>?,
        val orgSublocationIds: List<Long>?
    )

    private companion object {
        const val HTTP_OK = 200
    }
}
