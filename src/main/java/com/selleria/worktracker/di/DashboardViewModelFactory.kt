/*
 * Builds the DashboardViewModel for Koin by resolving fourteen collaborators from the scope on
 * each invocation and passing them positionally to its constructor. Several of these types match
 * the interactors built by the factory objects in this package, and those interactors in turn pull
 * RoomDB and their fetchers from the scope. Resolving the view model can therefore walk a deep
 * dependency graph, and a missing definition anywhere in that graph fails the whole call.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.db.prefs.GlobalPrefs
import com.selleria.worktracker.io.interactor.FetchOrganizationsInteractor
import com.selleria.worktracker.io.interactor.FetchProfileInteractor
import com.selleria.worktracker.io.interactor.FetchRolesInteractor
import com.selleria.worktracker.io.interactor.GetAllEventsAllDataInteractor
import com.selleria.worktracker.io.interactor.LoadAvailabilityInteractor
import com.selleria.worktracker.io.interactor.LoadNotificationsInteractor
import com.selleria.worktracker.io.interactor.LoadSubstatusInteractor
import com.selleria.worktracker.io.interactor.LogoutInteractor
import com.selleria.worktracker.io.interactor.SyncAllEventsMyInteractor
import com.selleria.worktracker.io.interactor.UpdateAvailabilityInteractor
import com.selleria.worktracker.io.interactor.UploadFilledTimesheetsInteractor
import com.selleria.worktracker.io.usecase.ShouldShowNewAppVersionDialogUseCase
import com.selleria.worktracker.ui.dashboard.DashboardViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * As a stateless object, it can serve any number of definitions. Nothing is cached, so each invoke
 * returns a new view model, and how long that model lives depends on how the module registers it.
 */
internal object DashboardViewModelFactory : (Scope, DefinitionParameters) -> DashboardViewModel {


    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): DashboardViewModel {
        // Parameter order follows the constructor exactly: availability, profile, substatus and
        // notifications first, then prefs and the app-version use case last. A type that has no
        // definition fails only when it is resolved at runtime, not at compile time.
        return DashboardViewModel(
            scope.get<LoadAvailabilityInteractor>(),
            scope.get<FetchProfileInteractor>(),
            scope.get<LoadSubstatusInteractor>(),
            scope.get<LoadNotificationsInteractor>(),
            scope.get<UpdateAvailabilityInteractor>(),
            scope.get<FetchOrganizationsInteractor>(),
            scope.get<GetAllEventsAllDataInteractor>(),
            scope.get<SyncAllEventsMyInteractor>(),
            scope.get<LogoutInteractor>(),
            scope.get<FetchRolesInteractor>(),
            scope.get<UploadFilledTimesheetsInteractor>(),
            scope.get<AuthPrefs>(),
            scope.get<GlobalPrefs>(),
            scope.get<ShouldShowNewAppVersionDialogUseCase>(),
        )
    }
}
