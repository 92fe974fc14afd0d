/*
 * Builds the FcmPrefs that AppModule keeps as a single, created from the application context on
 * first lookup.
 */
package com.selleria.worktracker.di

import android.content.Context
import com.selleria.worktracker.io.db.prefs.FcmPrefs
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class FcmPrefsDefinition(private val context: Context) :
    (Scope, DefinitionParameters) -> FcmPrefs {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FcmPrefs = FcmPrefs(context)
}
