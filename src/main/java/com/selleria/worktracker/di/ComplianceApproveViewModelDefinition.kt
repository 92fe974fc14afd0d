/*
 * Builds a ComplianceApproveViewModel for Koin from the approve and refresh compliance use cases
 * in the scope, passed positionally with approve first to match the constructor.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.usecase.ApproveComplianceUseCase
import com.selleria.worktracker.io.usecase.RefreshComplianceUseCase
import com.selleria.worktracker.ui.compliance.viewmodel.ComplianceApproveViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ComplianceApproveViewModelDefinition : Function2<Scope, DefinitionParameters, ComplianceApproveViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ComplianceApproveViewModel {
        return ComplianceApproveViewModel(
            scope.get<ApproveComplianceUseCase>(),
            scope.get<RefreshComplianceUseCase>()
        )
    }
}
