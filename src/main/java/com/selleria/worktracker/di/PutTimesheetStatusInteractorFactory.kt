/*
 * Creates a PutTimesheetStatusInteractor for Koin from the scope's Api; construction needs only
 * that one definition to be resolvable.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.interactor.PutTimesheetStatusInteractor
import com.selleria.worktracker.io.retrofit.Api

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PutTimesheetStatusInteractorFactory : (Scope, DefinitionParameters) -> PutTimesheetStatusInteractor {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): PutTimesheetStatusInteractor = PutTimesheetStatusInteractor(scope.get<Api>())
}
