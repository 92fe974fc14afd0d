/*
 * Fetches what the create-shift form offers: the organisations the employee may create shifts
 * for, with their locations, sub-locations and users.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.data.OrganizationResponse
import io.reactivex.Single
import retrofit2.Response

class FetchShiftCreateDataInteractor(private val api: Api) :
    NetworkInteractor<FetchShiftCreateDataInteractor.Params, List<OrganizationResponse>>() {

    override fun call(params: Params): Single<Response<List<OrganizationResponse>>> = api.getShiftCreateData()

    /** Callers pass null: the whole form data is fetched. */
    class Params(val value: Any?)
}
