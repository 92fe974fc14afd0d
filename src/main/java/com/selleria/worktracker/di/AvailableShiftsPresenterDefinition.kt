/*
 * Gives each lookup a new AvailableShiftsPresenter, built from two interactors, AuthPrefs and
 * RoomDB resolved in the Koin scope.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.LoadSubstatusInteractor
import com.selleria.worktracker.io.interactor.SyncAllEventsInteractor
import com.selleria.worktracker.ui.availableshifts.AvailableShiftsPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AvailableShiftsPresenterDefinition :
    (Scope, DefinitionParameters) -> AvailableShiftsPresenter {
    /**
     * RoomDB comes from a single entry, so the presenter works on the same database instance as
     * the rest of the app.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AvailableShiftsPresenter =
        AvailableShiftsPresenter(
            scope.get<LoadSubstatusInteractor>(),
            scope.get<SyncAllEventsInteractor>(),
            scope.get<AuthPrefs>(),
            scope.get<RoomDB>()
        )

}
