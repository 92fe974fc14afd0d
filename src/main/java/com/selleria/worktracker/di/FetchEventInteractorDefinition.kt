/*
 * Creates FetchEventInteractor for Koin, built only from the Api resolved in the invoking scope.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.interactor.FetchEventInteractor
import com.selleria.worktracker.io.retrofit.Api

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchEventInteractorDefinition :
    Function2<
        Scope,
        DefinitionParameters,
        FetchEventInteractor,
        > {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): FetchEventInteractor {
        // Performs the same unqualified Api lookup as the FetchEventsInteractor definition. Both
        // therefore receive whatever Api the scope provides for that type.
        return FetchEventInteractor(
            scope.get(Api::class, null, null),
        )
    }
}
