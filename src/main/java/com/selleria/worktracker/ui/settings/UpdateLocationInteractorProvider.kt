/*
 * Supplies an UpdateLocationInteractor on demand by asking Koin, reached through an Android
 * component's callbacks, for that type.
 */
package com.selleria.worktracker.ui.settings

import android.content.ComponentCallbacks
import com.selleria.worktracker.io.interactor.UpdateLocationInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UpdateLocationInteractorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (ParametersDefinition)?
) : Function0<UpdateLocationInteractor> {
    override fun invoke(): UpdateLocationInteractor {
        // Each call repeats the lookup in the root scope, passing the optional qualifier and
        // parameters through unchanged.
        return callbacks.getKoin()._scopeRegistry.rootScope.get(UpdateLocationInteractor::class, qualifier, parameters)
    }
}
