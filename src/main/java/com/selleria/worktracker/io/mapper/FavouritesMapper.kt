/*
 * Maps favourites between the server, the database and the screens. A favourite's sub-location
 * name is not in the server's answer: knownName finds it among the stored favourites.
 */
package com.selleria.worktracker.io.mapper

import com.selleria.worktracker.feature.favourite.model.FavouriteItem
import com.selleria.worktracker.io.db.data.FavouriteItemEntity
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.retrofit.data.FavouriteItemResponse

class FavouritesMapper(private val roomDB: RoomDB) {

    fun map(list: List<FavouriteItemEntity>): List<FavouriteItem> = list.map(::mapFromEntity)

    fun mapFromEntity(entity: FavouriteItemEntity): FavouriteItem = with(entity) {
        FavouriteItem(tmEmployeeFavouriteId, organizationId, orgLocationId, orgSublocationId, orgSublocationName)
    }

    fun mapFromResponse(response: FavouriteItemResponse, orgSublocationName: String): FavouriteItemEntity = with(response) {
        FavouriteItemEntity(tmEmployeeFavouriteId, companyId, tmEmployeeId, organizationId, orgLocationId, orgSublocationId, orgSublocationName)
    }

    /** Blocking: call it off the main thread. A stored empty name counts as unknown. */
    fun knownName(orgSublocationId: Long): String? =
        roomDB.favouritesDao().getAllFavouritesRaw().firstOrNull { it.orgSublocationId == orgSublocationId }?.orgSublocationName?.takeIf { it.isNotEmpty() }
}
