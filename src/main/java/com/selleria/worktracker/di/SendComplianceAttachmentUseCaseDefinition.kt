/*
 * Builds a SendComplianceAttachmentUseCase for Koin around the ComplianceDataSource from the
 * scope; the source always comes from the scope, never from the definition parameters.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.source.ComplianceDataSource
import com.selleria.worktracker.io.usecase.SendComplianceAttachmentUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SendComplianceAttachmentUseCaseDefinition : Function2<Scope, DefinitionParameters, SendComplianceAttachmentUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SendComplianceAttachmentUseCase {
        return SendComplianceAttachmentUseCase(scope.get<ComplianceDataSource>())
    }
}
