/*
 * Extracts the orgSublocationName of a FavouriteItem, for use wherever a
 * FavouriteItem-to-CharSequence function is expected.
 */
package com.selleria.worktracker.ui.settings

import com.selleria.worktracker.feature.favourite.model.FavouriteItem

internal object OrgSublocationNameSelector : Function1<FavouriteItem, CharSequence> {
    override fun invoke(item: FavouriteItem): CharSequence = item.orgSublocationName
}
