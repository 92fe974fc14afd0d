/*
 * Builds a PickAttachmentViewModel from two use cases resolved in the calling scope:
 * SendComplianceAttachmentUseCase first, then RefreshComplianceUseCase, the order the constructor
 * takes them. The refresh use case comes from RefreshComplianceUseCaseFactory when that factory is
 * registered.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.usecase.RefreshComplianceUseCase
import com.selleria.worktracker.io.usecase.SendComplianceAttachmentUseCase
import com.selleria.worktracker.ui.compliance.viewmodel.PickAttachmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PickAttachmentViewModelFactory : Function2<Scope, DefinitionParameters, PickAttachmentViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): PickAttachmentViewModel = PickAttachmentViewModel(scope.get(SendComplianceAttachmentUseCase::class, null, null), scope.get(RefreshComplianceUseCase::class, null, null))
}
