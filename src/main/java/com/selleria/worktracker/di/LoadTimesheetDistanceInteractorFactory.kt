/*
 * Creates a LoadTimesheetDistanceInteractor for Koin around the Api resolved from the requesting
 * scope, so an Api definition must be reachable from that scope for this to succeed.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.interactor.LoadTimesheetDistanceInteractor
import com.selleria.worktracker.io.retrofit.Api
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoadTimesheetDistanceInteractorFactory : Function2<Scope, DefinitionParameters, LoadTimesheetDistanceInteractor> {
    override fun invoke(scope: Scope, params: DefinitionParameters): LoadTimesheetDistanceInteractor = LoadTimesheetDistanceInteractor(scope.get(Api::class, null, null))
}
