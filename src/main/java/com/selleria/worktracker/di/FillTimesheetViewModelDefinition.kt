/*
 * Builds FillTimesheetViewModel for Koin by resolving each of its eight collaborators from the
 * scope it is invoked with and passing them to the constructor. Every dependency comes from that
 * scope. Each type must therefore be registered there, or in a scope it can reach, before Koin
 * first asks for this view model.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.FetchSubLocationInteractor
import com.selleria.worktracker.io.interactor.LoadEventMyAllDataInteractor
import com.selleria.worktracker.io.interactor.LoadTimesheetDistanceInteractor
import com.selleria.worktracker.io.interactor.UploadFilledTimesheetsInteractor
import com.selleria.worktracker.ui.common.UploadTimesheetPartViewModelImpl
import com.selleria.worktracker.ui.timesheet.FilledTimesheetMapper
import com.selleria.worktracker.ui.timesheet.presenter.FillTimesheetViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FillTimesheetViewModelDefinition :
    Function2<Scope, DefinitionParameters, FillTimesheetViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): FillTimesheetViewModel {
        // Arguments are positional, so their order must match the constructor's parameter list.
        // The null qualifier on each lookup asks for the unnamed definition of that type.
        return FillTimesheetViewModel(
            scope.get(LoadEventMyAllDataInteractor::class, null, null),
            scope.get(RoomDB::class, null, null),
            scope.get(AuthPrefs::class, null, null),
            scope.get(LoadTimesheetDistanceInteractor::class, null, null),
            scope.get(FilledTimesheetMapper::class, null, null),
            scope.get(UploadFilledTimesheetsInteractor::class, null, null),
            scope.get(FetchSubLocationInteractor::class, null, null),
            scope.get(UploadTimesheetPartViewModelImpl::class, null, null),
        )
    }
}
