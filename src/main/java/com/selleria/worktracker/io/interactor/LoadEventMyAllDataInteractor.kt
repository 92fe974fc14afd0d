/*
 * One of the employee's stored events with its shifts, timesheets, organisation and location (an
 * empty list when it is not stored), then the same after it was fetched again.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.db.data.EventAllData
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.retrofit.data.NetworkResult
import io.reactivex.Flowable
import io.reactivex.Single

class LoadEventMyAllDataInteractor(
    private val fetchEventMyInteractor: FetchEventMyInteractor,
    private val db: RoomDB
) : DbNetworkInteractor<LoadEventMyAllDataInteractor.Params, List<EventAllData>>() {

    override fun loadFromDb(params: Params): Flowable<List<EventAllData>> = db.eventDao().getEventAllDataByEventId(params.eventId)

    override fun fetch(params: Params): Single<out NetworkResult<*>> =
        fetchEventMyInteractor.request(FetchEventMyInteractor.Params(params.eventId))

    class Params(val eventId: Long)
}
