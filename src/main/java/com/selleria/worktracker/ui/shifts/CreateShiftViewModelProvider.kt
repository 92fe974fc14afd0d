/*
 * Adapts Koin's ViewModel lookup to a plain () -> ViewModel factory, capturing the owner,
 * qualifier and lazy parameters once and reusing them on every call.
 */
package com.selleria.worktracker.ui.shifts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Provides [com.selleria.worktracker.ui.shifts.CreateShiftViewModel] construction, used locally
 * to create the [ViewModel] through [ViewModelStoreOwner]
 */
class CreateShiftViewModelProvider(private val owner: ViewModelStoreOwner,
                                   private val qualifier: Qualifier?,
                                   private val parameters: (() -> DefinitionParameters)?) : () -> ViewModel {

    /**
     * The lookup goes through the owner's ViewModelStore, so repeated calls return the same
     * CreateShiftViewModel while that store lives.
     */
    override fun invoke(): ViewModel {
        return owner.getViewModel(CreateShiftViewModel::class, qualifier, parameters)
    }

}
