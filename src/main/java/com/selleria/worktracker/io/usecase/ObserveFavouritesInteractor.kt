/*
 * Observes the stored favourite sub-locations.
 */
package com.selleria.worktracker.io.usecase

import com.selleria.worktracker.io.db.data.FavouriteItemEntity
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.DbInteractor
import io.reactivex.Flowable

/**
 * Emits the stored favourites as the DAO's Flowable delivers them; no parameter is needed and the
 * network is never touched.
 */
class ObserveFavouritesInteractor(private val db: RoomDB) : DbInteractor<Unit, List<FavouriteItemEntity>>() {

    override fun load(params: Unit): Flowable<List<FavouriteItemEntity>> = db.favouritesDao().observeFavourites()
}
