/*
 * Supplies the shared GlobalPrefs, constructed from the captured context the first time the single
 * entry is requested.
 */
package com.selleria.worktracker.di

import android.content.Context
import com.selleria.worktracker.io.db.prefs.GlobalPrefs
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class GlobalPrefsDefinition(private val context: Context) :
    (Scope, DefinitionParameters) -> GlobalPrefs {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GlobalPrefs = GlobalPrefs(context)
}
