/*
 * Defers resolving the menu view model through Koin until invoked, returning it typed only as
 * ViewModel so callers need not know its class.
 */
package com.selleria.worktracker.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.selleria.worktracker.ui.menu.MenuViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class MenuViewModelLookup(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: (() -> DefinitionParameters)?,
) : () -> ViewModel {

  override fun invoke(): ViewModel {
    // Nothing is cached here; the owner's store governs the instance's lifetime.
    return owner.getViewModel(MenuViewModel::class, qualifier, parameters)
  }
}
