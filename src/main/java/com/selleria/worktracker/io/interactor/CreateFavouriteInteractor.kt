/*
 * Adds a sub-location to the employee's favourites on the server; answers the new favourite.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.data.FavouriteItemResponse
import com.selleria.worktracker.io.retrofit.data.FavouriteRequest
import io.reactivex.Single
import retrofit2.Response

class CreateFavouriteInteractor(private val api: Api) : NetworkInteractor<CreateFavouriteInteractor.Params, FavouriteItemResponse>() {

    override fun call(params: Params): Single<Response<FavouriteItemResponse>> = api.addFavourite(FavouriteRequest(params.orgSublocationId))

    class Params(val orgSublocationId: Long)
}
