/*
 * Gives Koin a RawResponseInteractor built around the Api resolved from the scope, its sole
 * constructor argument and only dependency here.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.interactor.RawResponseInteractor
import com.selleria.worktracker.io.retrofit.Api

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RawResponseInteractorFactory : (Scope, DefinitionParameters) -> RawResponseInteractor {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): RawResponseInteractor = RawResponseInteractor(scope.get<Api>())
}
