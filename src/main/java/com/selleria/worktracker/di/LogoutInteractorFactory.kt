/*
 * Creates a LogoutInteractor for Koin from the Api, both preference stores and the RoomDB, each
 * resolved once from the scope. They are then passed together to the constructor.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.db.prefs.GlobalPrefs
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.LogoutInteractor
import com.selleria.worktracker.io.retrofit.Api

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LogoutInteractorFactory : (Scope, DefinitionParameters) -> LogoutInteractor {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): LogoutInteractor {
        // Dependencies are resolved in this order; the constructor takes them in a different one.
        val authPrefs = scope.get<AuthPrefs>()
        val api = scope.get<Api>()
        val globalPrefs = scope.get<GlobalPrefs>()
        val db = scope.get<RoomDB>()
        // Because the locals are named, the constructor call fixes the order as api, authPrefs,
        // globalPrefs, db, independent of the lookup order above.
        return LogoutInteractor(api, authPrefs, globalPrefs, db)
    }
}
