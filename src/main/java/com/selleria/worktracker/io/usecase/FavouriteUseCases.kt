/*
 * The favourite use cases, each handing its call to the FavouritesDataSource.
 */
package com.selleria.worktracker.io.usecase

import com.selleria.worktracker.domain.model.Result
import com.selleria.worktracker.domain.model.ResultUseCase
import com.selleria.worktracker.feature.favourite.model.FavouriteItem
import com.selleria.worktracker.io.source.FavouritesDataSource

class GetFavouritesUseCase(private val dataSource: FavouritesDataSource) : ResultUseCase<Unit, List<FavouriteItem>>() {

    override suspend fun invoke(input: Unit): Result<List<FavouriteItem>> = dataSource.getFavourites()
}

/** Adds the item's sub-location again (for example to undo a removal); answers the new favourite. */
class AddFavouriteUseCase(private val dataSource: FavouritesDataSource) : ResultUseCase<FavouriteItem, FavouriteItem>() {

    override suspend fun invoke(input: FavouriteItem): Result<FavouriteItem> =
        dataSource.addFavourite(input.orgSublocationId, input.orgSublocationName)
}

class RemoveFavouriteUseCase(private val dataSource: FavouritesDataSource) : ResultUseCase<FavouriteItem, Unit>() {

    override suspend fun invoke(input: FavouriteItem): Result<Unit> = dataSource.removeFavourite(input)
}
