/*
 * Sends the employee's home location and travel distance (km) and keeps them in the stored profile.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.data.LocationRequest
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * AuthPrefs is held so that the stored profile can be updated after a successful save.
 */
class UpdateLocationInteractor(private val api: Api, private val authPrefs: AuthPrefs) :
    NetworkInteractor<UpdateLocationInteractor.Params, ResponseBody>() {

    /**
     * Arguments follow LocationRequest's order: distance, latitude, longitude.
     */
    override fun call(params: Params): Single<Response<ResponseBody>> =
        api.updateLocation(LocationRequest(params.distanceKm, params.lat, params.lng))

    /**
     * Copies the three sent values into the stored profile and keeps its other fields. The
     * server's reply body is not read.
     */
    override fun onSuccess(params: Params, data: ResponseBody) {
        authPrefs.profileData = authPrefs.profileData.copy(travelDistance = params.distanceKm, mapLat = params.lat, mapLng = params.lng)
    }

    class Params(val distanceKm: Int, val lat: Float, val lng: Float)
}
