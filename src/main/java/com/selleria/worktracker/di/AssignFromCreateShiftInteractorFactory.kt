/*
 * Produces an AssignFromCreateShiftInteractor for Koin, wiring in the Api found in the scope;
 * resolution fails with a Koin exception if no Api is registered.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.interactor.AssignFromCreateShiftInteractor
import com.selleria.worktracker.io.retrofit.Api

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AssignFromCreateShiftInteractorFactory : (Scope, DefinitionParameters) -> AssignFromCreateShiftInteractor {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): AssignFromCreateShiftInteractor = AssignFromCreateShiftInteractor(scope.get<Api>())
}
