/*
 * Creates FetchEventsInteractor for Koin. Its only dependency is the Api resolved from the
 * invoking scope, with no database or mapper involved.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.interactor.FetchEventsInteractor
import com.selleria.worktracker.io.retrofit.Api

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchEventsInteractorDefinition :
    Function2<Scope, DefinitionParameters, FetchEventsInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): FetchEventsInteractor {
        // The null qualifier selects the unnamed Api definition.
        return FetchEventsInteractor(
            scope.get(Api::class, null, null),
        )
    }
}
