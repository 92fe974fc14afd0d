/*
 * Defers resolving the dashboard view model through Koin until invoked, using the stored owner,
 * qualifier and parameter supplier.
 */
package com.selleria.worktracker.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class DashboardViewModelLookup(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: (() -> DefinitionParameters)?,
) : () -> ViewModel {

  override fun invoke(): ViewModel {
    // A null qualifier or parameter supplier is passed to Koin's lookup unchanged.
    return owner.getViewModel(DashboardViewModel::class, qualifier, parameters)
  }
}
