package com.selleria.worktracker.ui.settings.state

/** One-time results of adding or removing a favourite sub-location. */
sealed class FavouriteAction {
    object FavouriteAdded : FavouriteAction()
    object FavouriteRemoved : FavouriteAction()
    data class Error(val message: String?) : FavouriteAction()
}
