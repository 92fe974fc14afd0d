/*
 * Supplies a FavouritesViewModel through Koin's view-model support, scoped to the given
 * ViewModelStoreOwner rather than the root container.
 */
package com.selleria.worktracker.ui.settings

import androidx.lifecycle.ViewModelStoreOwner
import com.selleria.worktracker.ui.settings.viewmodel.FavouritesViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FavouritesViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (ParametersDefinition)?
) : Function0<FavouritesViewModel> {
    override fun invoke(): FavouritesViewModel {
        // The model is kept in the owner's ViewModelStore, so repeated calls for the same owner
        // return the stored instance.
        return owner.getViewModel(FavouritesViewModel::class, qualifier, parameters)
    }
}
