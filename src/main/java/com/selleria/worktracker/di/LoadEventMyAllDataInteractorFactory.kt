/*
 * Creates a LoadEventMyAllDataInteractor from the Koin scope, combining the single-event fetcher
 * with the Room database; definition parameters are ignored.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.FetchEventMyInteractor
import com.selleria.worktracker.io.interactor.LoadEventMyAllDataInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoadEventMyAllDataInteractorFactory :
    (Scope, DefinitionParameters) -> LoadEventMyAllDataInteractor {
    override fun invoke(scope: Scope, params: DefinitionParameters): LoadEventMyAllDataInteractor {
        // RoomDB is looked up first and then passed second, after the fetcher, to match the
        // constructor's parameter order.
        val db = scope.get<RoomDB>()
        return LoadEventMyAllDataInteractor(
            scope.get<FetchEventMyInteractor>(),
            db,
        )
    }
}
