/*
 * Creates an UploadTimesheetPartViewModelImpl from the upload interactor and the delete-timesheet
 * use case. It is registered with factory rather than viewModel and is handed into
 * EventDetailViewModel and ShiftListViewModel, each of which receives a separate instance.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.feature.timesheet.domain.DeleteTimesheetUseCase
import com.selleria.worktracker.io.interactor.UploadFilledTimesheetsInteractor
import com.selleria.worktracker.ui.common.UploadTimesheetPartViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UploadTimesheetPartViewModelDefinition : (Scope, DefinitionParameters) -> UploadTimesheetPartViewModelImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UploadTimesheetPartViewModelImpl =
        UploadTimesheetPartViewModelImpl(
            scope.get<UploadFilledTimesheetsInteractor>(),
            scope.get<DeleteTimesheetUseCase>()
        )
}
