/*
 * Saves one day's availability (state and comma-joined substatus handles); the server replaces
 * that day's entry.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.db.data.Availability
import com.selleria.worktracker.io.mapper.formatServerDate
import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.data.AvailabilityRequest
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Overrides only call and not onSuccess, so unlike UpdateLocationInteractor nothing is written
 * back to local storage after the server accepts the save.
 */
class UpdateAvailabilityInteractor(private val api: Api) : NetworkInteractor<UpdateAvailabilityInteractor.Params, ResponseBody>() {

    /**
     * Both dates go through formatServerDate in the device's time zone, giving the same body
     * AvailabilityMapper.mapToRequest builds. A row whose dateFrom and dateTo are the same local
     * midnight sends two equal yyyy-MM-dd strings.
     */
    override fun call(params: Params): Single<Response<ResponseBody>> = with(params.availability) {
        api.updateAvailability(
            AvailabilityRequest(formatServerDate(dateFrom), formatServerDate(dateTo), availabilityState, availabilitySubstatus)
        )
    }

    /**
     * Only dateFrom, dateTo, availabilityState and availabilitySubstatus of the row are read.
     */
    class Params(val availability: Availability)
}
