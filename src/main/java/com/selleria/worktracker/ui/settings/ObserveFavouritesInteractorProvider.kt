/*
 * Lazily supplies an ObserveFavouritesInteractor: invoking it resolves the type from Koin through
 * the given component callbacks.
 */
package com.selleria.worktracker.ui.settings

import android.content.ComponentCallbacks
import com.selleria.worktracker.io.usecase.ObserveFavouritesInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ObserveFavouritesInteractorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (ParametersDefinition)?
) : Function0<ObserveFavouritesInteractor> {
    override fun invoke(): ObserveFavouritesInteractor {
        // The lookup targets only the root scope, so any component-specific scope is bypassed, and
        // a null qualifier selects the unqualified definition.
        return callbacks.getKoin()._scopeRegistry.rootScope.get(ObserveFavouritesInteractor::class, qualifier, parameters)
    }
}
