/*
 * Builds an ApproveComplianceUseCase for Koin around the ComplianceDataSource found in the scope,
 * so that source must be registered before this definition is resolved.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.source.ComplianceDataSource
import com.selleria.worktracker.io.usecase.ApproveComplianceUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApproveComplianceUseCaseDefinition : Function2<Scope, DefinitionParameters, ApproveComplianceUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ApproveComplianceUseCase {
        return ApproveComplianceUseCase(scope.get<ComplianceDataSource>())
    }
}
