/*
 * The stored availability, then the availability refreshed from the server.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.db.data.Availability
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.retrofit.data.NetworkResult
import io.reactivex.Flowable
import io.reactivex.Single

class LoadAvailabilityInteractor(
    private val fetchAvailabilityInteractor: FetchAvailabilityInteractor,
    private val db: RoomDB
) : DbNetworkInteractor<LoadAvailabilityInteractor.Params, List<Availability>>() {

    override fun loadFromDb(params: Params): Flowable<List<Availability>> = db.availabilityDao().getAllAvailability()

    override fun fetch(params: Params): Single<out NetworkResult<*>> =
        fetchAvailabilityInteractor.request(FetchAvailabilityInteractor.Params(params.value))

    /** Callers pass null: the whole availability is loaded. */
    class Params(val value: Any?)
}
