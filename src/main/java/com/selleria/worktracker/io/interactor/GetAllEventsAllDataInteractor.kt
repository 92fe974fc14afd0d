/*
 * Observes all the employee's stored events with their shifts, timesheets, organisation and location.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.db.data.EventAllData
import com.selleria.worktracker.io.db.room.RoomDB
import io.reactivex.Flowable

class GetAllEventsAllDataInteractor(private val db: RoomDB) :
    DbInteractor<GetAllEventsAllDataInteractor.Params, List<EventAllData>>() {

    override fun load(params: Params): Flowable<List<EventAllData>> = db.eventDao().getEventAllData()

    /** Callers pass null: all events are observed. */
    class Params(val value: Any?)
}
