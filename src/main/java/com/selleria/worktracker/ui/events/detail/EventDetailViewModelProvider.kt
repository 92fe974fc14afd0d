/*
 * Supplies EventDetailViewModel lazily: each invoke asks Koin for it from the owner's
 * ViewModelStore, passing the optional qualifier and parameter factory.
 */
package com.selleria.worktracker.ui.events.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class EventDetailViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // Repeated calls return the instance already stored for that owner.
        return owner.getViewModel(EventDetailViewModel::class, qualifier, parameters)
    }
}
