/*
 * Creates a PostFillTimesheetInteractor for Koin from the unqualified Api definition in the
 * requesting scope; each invocation constructs a new interactor around that Api.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.interactor.PostFillTimesheetInteractor
import com.selleria.worktracker.io.retrofit.Api
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PostFillTimesheetInteractorFactory : Function2<Scope, DefinitionParameters, PostFillTimesheetInteractor> {
    override fun invoke(scope: Scope, params: DefinitionParameters): PostFillTimesheetInteractor = PostFillTimesheetInteractor(scope.get(Api::class, null, null))
}
