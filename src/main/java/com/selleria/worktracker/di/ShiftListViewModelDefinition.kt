/*
 * Builds ShiftListViewModel from the shared AuthPrefs, the shifts interactor and a freshly created
 * UploadTimesheetPartViewModelImpl.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.interactor.GetAllShiftsInteractor
import com.selleria.worktracker.ui.common.UploadTimesheetPartViewModelImpl
import com.selleria.worktracker.ui.shifts.ShiftListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShiftListViewModelDefinition : (Scope, DefinitionParameters) -> ShiftListViewModel {
    /**
     * The upload part comes from a factory entry, so it is not shared with EventDetailViewModel,
     * and any state held there stays with this view model.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShiftListViewModel =
        ShiftListViewModel(
            scope.get<AuthPrefs>(),
            scope.get<GetAllShiftsInteractor>(),
            scope.get<UploadTimesheetPartViewModelImpl>()
        )
}
