/*
 * Wraps the application context into one AuthPrefs, which the single entry in AppModule keeps so
 * every consumer shares it.
 */
package com.selleria.worktracker.di

import android.content.Context
import com.selleria.worktracker.io.db.prefs.AuthPrefs
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class AuthPrefsDefinition(private val context: Context) :
    (Scope, DefinitionParameters) -> AuthPrefs {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthPrefs = AuthPrefs(context)

}
