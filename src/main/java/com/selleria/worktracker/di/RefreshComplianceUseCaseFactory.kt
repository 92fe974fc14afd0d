/*
 * Creates a RefreshComplianceUseCase around the ComplianceDataSource from the requesting scope;
 * PickAttachmentViewModelFactory in turn resolves this use case type when building its view model.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.source.ComplianceDataSource
import com.selleria.worktracker.io.usecase.RefreshComplianceUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefreshComplianceUseCaseFactory : Function2<Scope, DefinitionParameters, RefreshComplianceUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): RefreshComplianceUseCase = RefreshComplianceUseCase(
        scope.get(ComplianceDataSource::class, null, null))
}
