/*
 * Fetches one news page with its HTML text.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.db.data.PageDetail
import com.selleria.worktracker.io.retrofit.Api
import io.reactivex.Single
import retrofit2.Response

/**
 * The PageDetail comes straight from the response and nothing is stored, unlike the Fetch
 * interactors that write into RoomDB.
 */
class FetchPageDetailInteractor(private val api: Api) : NetworkInteractor<FetchPageDetailInteractor.Params, PageDetail>() {

    override fun call(params: Params): Single<Response<PageDetail>> = api.getPageDetail(params.pageId)

    class Params(val pageId: Long)
}
