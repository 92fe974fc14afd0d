/*
 * Supplies the FavouritesViewModel for the given ViewModelStoreOwner through Koin, as a lazy
 * initializer; since it goes through the owner's ViewModelStore, repeated calls for one owner
 * return the same instance.
 */
package com.selleria.worktracker.ui.availableshifts.fragments

import androidx.lifecycle.ViewModelStoreOwner

import com.selleria.worktracker.ui.settings.viewmodel.FavouritesViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FilterFavouritesViewModelProvider (
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<FavouritesViewModel> {
    /**
     * Nothing is created until invoke is called, so the owner must be able to hand out its
     * ViewModelStore by then.
     */
    override fun invoke(): FavouritesViewModel =
        viewModelStoreOwner.getViewModel(
            FavouritesViewModel::class,
            qualifier,
            parameters
        )
}
