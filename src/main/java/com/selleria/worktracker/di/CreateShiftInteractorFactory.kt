/*
 * Acts as a Koin definition function for CreateShiftInteractor: invoke resolves Api from the
 * supplied scope and hands it straight to the constructor.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.interactor.CreateShiftInteractor
import com.selleria.worktracker.io.retrofit.Api

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateShiftInteractorFactory : (Scope, DefinitionParameters) -> CreateShiftInteractor {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): CreateShiftInteractor = CreateShiftInteractor(scope.get<Api>())
}
