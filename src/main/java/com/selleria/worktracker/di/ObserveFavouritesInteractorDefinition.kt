/*
 * Builds an ObserveFavouritesInteractor for Koin on the RoomDB from the scope, so observed
 * favourites come from the local Room database, not the Api.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.usecase.ObserveFavouritesInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ObserveFavouritesInteractorDefinition : Function2<Scope, DefinitionParameters, ObserveFavouritesInteractor> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ObserveFavouritesInteractor {
        return ObserveFavouritesInteractor(scope.get<RoomDB>())
    }
}
