/*
 * Provides AuthPrefs as a zero-argument function that fetches it from Koin's root scope.
 */
package com.selleria.worktracker.ui.settings

import android.content.ComponentCallbacks
import com.selleria.worktracker.io.db.prefs.AuthPrefs
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AuthPrefsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (ParametersDefinition)?
) : Function0<AuthPrefs> {
    override fun invoke(): AuthPrefs {
        // Nothing is cached here, so every invocation repeats the container lookup and fails if no
        // definition matches.
        return callbacks.getKoin()._scopeRegistry.rootScope.get(AuthPrefs::class, qualifier, parameters)
    }
}
