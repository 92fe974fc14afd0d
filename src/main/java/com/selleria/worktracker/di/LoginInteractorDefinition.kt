/*
 * Creates LoginInteractor for Koin from the Api service and the auth preferences, both resolved
 * from the invoking scope.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.interactor.LoginInteractor
import com.selleria.worktracker.io.retrofit.Api

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginInteractorDefinition :
    Function2<Scope, DefinitionParameters, LoginInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): LoginInteractor {
        // Api goes first and AuthPrefs second, positionally. Both need an unqualified registration
        // for these lookups to succeed.
        return LoginInteractor(
            scope.get(Api::class, null, null),
            scope.get(AuthPrefs::class, null, null),
        )
    }
}
