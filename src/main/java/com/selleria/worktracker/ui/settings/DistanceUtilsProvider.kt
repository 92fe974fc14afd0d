/*
 * Gives DistanceUtils on request by resolving it from the Koin container that the component
 * callbacks expose.
 */
package com.selleria.worktracker.ui.settings

import android.content.ComponentCallbacks
import com.selleria.worktracker.utils.DistanceUtils
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DistanceUtilsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (ParametersDefinition)?
) : Function0<DistanceUtils> {
    override fun invoke(): DistanceUtils {
        // Resolution uses the root scope with the stored qualifier and parameters, and it is
        // repeated on each call.
        return callbacks.getKoin()._scopeRegistry.rootScope.get(DistanceUtils::class, qualifier, parameters)
    }
}
