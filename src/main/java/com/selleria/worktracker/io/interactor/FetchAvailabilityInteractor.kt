/*
 * Fetches the employee's availability and replaces the stored rows with it.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.mapper.AvailabilityMapper
import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.data.AvailabilityResponse
import io.reactivex.Single
import retrofit2.Response

class FetchAvailabilityInteractor(
    private val api: Api,
    private val db: RoomDB,
    private val mapper: AvailabilityMapper
) : NetworkInteractor<FetchAvailabilityInteractor.Params, List<AvailabilityResponse>>() {

    /**
     * params is ignored, because the request takes no arguments.
     */
    override fun call(params: Params): Single<Response<List<AvailabilityResponse>>> = api.getAvailability()

    /**
     * Clear and insert share one transaction, so a failed insert leaves the old availability in
     * place. An empty list from the server empties the table.
     */
    override fun onSuccess(params: Params, data: List<AvailabilityResponse>) = db.runInTransaction(Runnable {
        db.availabilityDao().clear()
        db.availabilityDao().insertAvailabilityList(data.map(mapper::map))
    })

    /** Callers pass null: the whole availability is fetched. */
    class Params(val value: Any?)
}
