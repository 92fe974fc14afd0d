/*
 * Supplies the Android Resources for a Koin definition by returning the resources of the Context
 * given at construction, ignoring scope and parameters.
 */
package com.selleria.worktracker.di

import android.content.Context
import android.content.res.Resources
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class AppModuleResourcesFactory(
    private val context: Context
) : (Scope, DefinitionParameters) -> Resources {

    override fun invoke(scope: Scope, params: DefinitionParameters): Resources {
        return context.resources
    }
}
