/*
 * Builds LoadSubstatusInteractor for Koin from the Room database and an Android Context, both
 * looked up in the invoking scope.
 */
package com.selleria.worktracker.di

import android.content.Context

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.LoadSubstatusInteractor

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoadSubstatusInteractorDefinition :
    Function2<Scope, DefinitionParameters, LoadSubstatusInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): LoadSubstatusInteractor {
        // The database precedes the Context. Context needs an unqualified binding in the scope, or
        // resolution fails here.
        return LoadSubstatusInteractor(
            scope.get(RoomDB::class, null, null),
            scope.get(Context::class, null, null),
        )
    }
}
