/*
 * Fetches the employee's favourite sub-locations and replaces the stored ones. The server gives no
 * names: a stored favourite's name is kept, any other is fetched with its sub-location.
 */
package com.selleria.worktracker.io.usecase

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.FetchSubLocationInteractor
import com.selleria.worktracker.io.interactor.NetworkInteractor
import com.selleria.worktracker.io.mapper.FavouritesMapper
import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.data.FavouriteItemResponse
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import retrofit2.Response

class FetchFavouritesInteractor(
    private val api: Api,
    private val db: RoomDB,
    private val mapper: FavouritesMapper,
    private val fetchSubLocationInteractor: FetchSubLocationInteractor
) : NetworkInteractor<FetchFavouritesInteractor.Params, List<FavouriteItemResponse>>() {

    override fun call(params: Params): Single<Response<List<FavouriteItemResponse>>> = api.getFavourites()

    override fun onSuccess(params: Params, data: List<FavouriteItemResponse>) {
        val entities = data.map { response ->
            val name = mapper.knownName(response.orgSublocationId)
                ?: runBlocking { fetchSubLocationInteractor.fetch(response.orgSublocationId) }.data?.name
                ?: ""
            mapper.mapFromResponse(response, name)
        }
        db.runInTransaction(Runnable {
            db.favouritesDao().clear()
            db.favouritesDao().insertFavouriteList(entities)
        })
    }

    /** Callers pass null: all favourites are fetched. */
    class Params(val value: Any?)
}
