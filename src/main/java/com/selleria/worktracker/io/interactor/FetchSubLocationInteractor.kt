/*
 * Fetches one sub-location, with its name and minimum-break rules.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.data.NetworkResult
import com.selleria.worktracker.io.retrofit.data.OrgSubLocationResponse
import com.selleria.worktracker.io.retrofit.networkResult

/**
 * Unlike the Rx interactors, fetch is a suspend call that networkResult turns into a
 * NetworkResult, and no row is stored.
 */
class FetchSubLocationInteractor(private val api: Api) {

    suspend fun fetch(id: Long): NetworkResult<OrgSubLocationResponse> = networkResult { api.getSubLocation(id) }
}
