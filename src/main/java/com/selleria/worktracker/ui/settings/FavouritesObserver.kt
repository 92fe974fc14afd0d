/*
 * Converts a fixed list of favourite entities through the fragment's mapper and hands the result
 * to the fragment.
 */
package com.selleria.worktracker.ui.settings

import com.selleria.worktracker.io.db.data.FavouriteItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FavouritesObserver(
    private val fragment: SettingsFragment,
    private val list: List<FavouriteItemEntity>
) {

    // Maps the stored favourites and passes them to the fragment on the main thread
    suspend fun run() {
        withContext(Dispatchers.Main) {
            // An empty list still reaches the fragment, as an empty update.
            val favourites = list.map { fragment.favouritesMapper.mapFromEntity(it) }

            fragment.updateFavouriteItems(favourites)
        }
    }
}
