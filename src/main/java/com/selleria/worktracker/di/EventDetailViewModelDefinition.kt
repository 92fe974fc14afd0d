/*
 * Builds EventDetailViewModel from five event and timesheet interactors, AuthPrefs and an
 * UploadTimesheetPartViewModelImpl, all looked up in the Koin scope. Because the upload part is a
 * factory entry, this view model gets its own instance, not the one ShiftListViewModel receives.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.interactor.FetchEventMyInteractor
import com.selleria.worktracker.io.interactor.LoadEventAllDataInteractor
import com.selleria.worktracker.io.interactor.LoadEventMyAllDataInteractor
import com.selleria.worktracker.io.interactor.PutTimesheetStatusInteractor
import com.selleria.worktracker.io.interactor.UploadFilledTimesheetsInteractor
import com.selleria.worktracker.ui.common.UploadTimesheetPartViewModelImpl
import com.selleria.worktracker.ui.events.detail.EventDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventDetailViewModelDefinition : (Scope, DefinitionParameters) -> EventDetailViewModel {
    /**
     * Runs whenever Koin creates the view model; the AuthPrefs passed here is the shared single
     * instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventDetailViewModel =
        EventDetailViewModel(
            scope.get<LoadEventMyAllDataInteractor>(),
            scope.get<LoadEventAllDataInteractor>(),
            scope.get<PutTimesheetStatusInteractor>(),
            scope.get<FetchEventMyInteractor>(),
            scope.get<UploadFilledTimesheetsInteractor>(),
            scope.get<AuthPrefs>(),
            scope.get<UploadTimesheetPartViewModelImpl>()
        )
}
