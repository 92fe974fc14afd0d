/*
 * Builds a GetAllShiftsInteractor for Koin from the Room database alone, resolved from the scope
 * on every call; definition parameters are ignored.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.GetAllShiftsInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAllShiftsInteractorFactory :
    (Scope, DefinitionParameters) -> GetAllShiftsInteractor {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetAllShiftsInteractor {
        return GetAllShiftsInteractor(
            scope.get<RoomDB>(),
        )
    }
}
