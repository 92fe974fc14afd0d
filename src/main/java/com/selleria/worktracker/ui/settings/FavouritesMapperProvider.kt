/*
 * Resolves the FavouritesMapper from Koin each time it is invoked, using the Android component
 * callbacks to reach the container.
 */
package com.selleria.worktracker.ui.settings

import android.content.ComponentCallbacks
import com.selleria.worktracker.io.mapper.FavouritesMapper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FavouritesMapperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (ParametersDefinition)?
) : Function0<FavouritesMapper> {
    override fun invoke(): FavouritesMapper {
        // The qualifier and parameters are forwarded as given, and both may be null.
        return callbacks.getKoin()._scopeRegistry.rootScope.get(FavouritesMapper::class, qualifier, parameters)
    }
}
