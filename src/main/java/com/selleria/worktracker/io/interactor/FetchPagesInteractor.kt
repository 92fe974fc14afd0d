/*
 * Fetches the list of news pages.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.db.data.Page
import com.selleria.worktracker.io.retrofit.Api
import io.reactivex.Single
import retrofit2.Response

class FetchPagesInteractor(private val api: Api) : NetworkInteractor<FetchPagesInteractor.Params, List<Page>>() {

    override fun call(params: Params): Single<Response<List<Page>>> = api.getPages()

    /** Callers pass null: all pages are fetched. */
    class Params(val value: Any?)
}
