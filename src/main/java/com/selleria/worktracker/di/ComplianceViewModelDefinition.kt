/*
 * Creates ComplianceViewModel for Koin from the observe and refresh compliance use cases, both
 * resolved from the invoking scope.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.usecase.ObserveComplianceUseCase
import com.selleria.worktracker.io.usecase.RefreshComplianceUseCase
import com.selleria.worktracker.ui.compliance.viewmodel.ComplianceViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ComplianceViewModelDefinition :
    Function2<
        Scope,
        DefinitionParameters,
        ComplianceViewModel,
        > {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): ComplianceViewModel {
        // The observe use case goes first and the refresh use case second. Both are positional, so
        // this order must follow the constructor's parameters.
        return ComplianceViewModel(
            scope.get(ObserveComplianceUseCase::class, null, null),
            scope.get(RefreshComplianceUseCase::class, null, null),
        )
    }
}
