/*
 * Creates an ObserveComplianceUseCase around the ComplianceDataSource resolved from the requesting
 * scope, the same data source type the refresh compliance use case factory depends on.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.source.ComplianceDataSource
import com.selleria.worktracker.io.usecase.ObserveComplianceUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ObserveComplianceUseCaseFactory : Function2<Scope, DefinitionParameters, ObserveComplianceUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ObserveComplianceUseCase = ObserveComplianceUseCase(
        scope.get(ComplianceDataSource::class, null, null))
}
