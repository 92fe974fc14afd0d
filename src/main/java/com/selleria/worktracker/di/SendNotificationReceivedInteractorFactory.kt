/*
 * Supplies a SendNotificationReceivedInteractor built around the Api resolved from the calling
 * scope; each invocation yields a newly constructed interactor instance.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.interactor.SendNotificationReceivedInteractor
import com.selleria.worktracker.io.retrofit.Api

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SendNotificationReceivedInteractorFactory : (Scope, DefinitionParameters) -> SendNotificationReceivedInteractor {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): SendNotificationReceivedInteractor = SendNotificationReceivedInteractor(scope.get<Api>())
}
