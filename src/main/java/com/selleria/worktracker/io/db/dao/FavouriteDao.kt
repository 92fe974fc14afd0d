/*
 * Declares favourite storage: single and bulk insert, delete of one item, full clear, two Flowable
 * reads and one blocking list read.
 */
package com.selleria.worktracker.io.db.dao

import com.selleria.worktracker.io.db.data.FavouriteItemEntity
import io.reactivex.Flowable

interface FavouriteDao {
    fun insertFavourite(favouriteItem: FavouriteItemEntity)
    fun insertFavouriteList(favouriteList: List<FavouriteItemEntity>)
    fun deleteFavourite(favouriteItem: FavouriteItemEntity)
    fun clear()
    fun getAllFavourites(): Flowable<List<FavouriteItemEntity>>
    fun getAllFavouritesRaw(): List<FavouriteItemEntity>
    fun observeFavourites(): Flowable<List<FavouriteItemEntity>>
}
