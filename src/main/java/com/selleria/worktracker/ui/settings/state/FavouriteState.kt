/*
 * Screen state of the favourites list: loading, the loaded items, or a failed load.
 */
package com.selleria.worktracker.ui.settings.state

import com.selleria.worktracker.feature.favourite.model.FavouriteItem

sealed class FavouriteState {
    object Loading : FavouriteState()
    data class DataLoaded(val list: List<FavouriteItem>) : FavouriteState()
    object Error : FavouriteState()
}
