/*
 * The employee's favourite sub-locations: the stored ones, and adding or removing one on the
 * server and in the database.
 */
package com.selleria.worktracker.io.source

import com.selleria.worktracker.domain.model.Result
import com.selleria.worktracker.feature.favourite.model.FavouriteItem
import com.selleria.worktracker.io.db.data.FavouriteItemEntity
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.mapper.FavouritesMapper
import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.apiResult
import com.selleria.worktracker.io.retrofit.data.FavouriteRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The list is read only from the Room database; adding and removing change the server first and
 * mirror the change locally only after it succeeds.
 */
class FavouritesDataSource(
    private val api: Api,
    private val db: RoomDB,
    private val mapper: FavouritesMapper
) {

    /**
     * The read runs on the IO dispatcher and always answers Success; an exception from the DAO is
     * not turned into Result.Error here.
     */
    suspend fun getFavourites(): Result<List<FavouriteItem>> = withContext(Dispatchers.IO) {
        Result.Success(mapper.map(db.favouritesDao().getAllFavouritesRaw()))
    }

    suspend fun addFavourite(orgSublocationId: Long, orgSublocationName: String): Result<FavouriteItem> =
        apiResult({ api.addFavourite(FavouriteRequest(orgSublocationId)).blockingGet() }) { response ->
            val entity = mapper.mapFromResponse(response, orgSublocationName)
            // Inserted only after the server accepted the favourite, and the answer is mapped from
            // the stored entity.
            db.favouritesDao().insertFavourite(entity)
            mapper.mapFromEntity(entity)
        }

    suspend fun removeFavourite(item: FavouriteItem): Result<Unit> = apiResult({ api.deleteFavourite(item.tmEmployeeFavouriteId) }) {
        // The local row is deleted only after the server delete succeeded, using an entity rebuilt
        // from the item's fields.
        db.favouritesDao().deleteFavourite(with(item) {
            FavouriteItemEntity(tmEmployeeFavouriteId, 0, 0, organizationId, orgLocationId, orgSublocationId, orgSublocationName)
        })
    }
}
