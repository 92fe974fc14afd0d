/*
 * Builds CreateShiftViewModel from six interactors looked up in the Koin scope, with no
 * preferences or database passed directly. Because it is registered through viewModel, it is
 * created once per owning screen and kept across configuration changes.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.interactor.AssignFromCreateShiftInteractor
import com.selleria.worktracker.io.interactor.CreateShiftInteractor
import com.selleria.worktracker.io.interactor.FetchCreateShiftsInteractor
import com.selleria.worktracker.io.interactor.FetchEventsMyInteractor
import com.selleria.worktracker.io.interactor.FetchShiftCreateDataInteractor
import com.selleria.worktracker.io.interactor.GetRolesInteractor
import com.selleria.worktracker.ui.shifts.CreateShiftViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateShiftViewModelDefinition : (Scope, DefinitionParameters) -> CreateShiftViewModel {
    /**
     * If any of the six interactors lacks a definition, get throws and the view model is not
     * created; the arguments must stay in constructor order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreateShiftViewModel =
        CreateShiftViewModel(
            scope.get<FetchShiftCreateDataInteractor>(),
            scope.get<GetRolesInteractor>(),
            scope.get<CreateShiftInteractor>(),
            scope.get<FetchCreateShiftsInteractor>(),
            scope.get<FetchEventsMyInteractor>(),
            scope.get<AssignFromCreateShiftInteractor>()
        )
}
