/*
 * Supplies Koin with BaseViewModel, whose only dependency is the AuthPrefs resolved from the
 * invoking scope.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.ui.common.BaseViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BaseViewModelDefinition :
    Function2<Scope, DefinitionParameters, BaseViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): BaseViewModel {
        // Resolution fails here if no unqualified AuthPrefs definition is reachable from the
        // scope.
        return BaseViewModel(
            scope.get(AuthPrefs::class, null, null),
        )
    }
}
