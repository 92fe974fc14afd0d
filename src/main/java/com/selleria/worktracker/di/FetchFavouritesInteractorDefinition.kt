/*
 * Builds a FetchFavouritesInteractor for Koin from four scope lookups: the Api, the local RoomDB,
 * the FavouritesMapper and a FetchSubLocationInteractor.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.FetchSubLocationInteractor
import com.selleria.worktracker.io.mapper.FavouritesMapper
import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.usecase.FetchFavouritesInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchFavouritesInteractorDefinition : Function2<Scope, DefinitionParameters, FetchFavouritesInteractor> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchFavouritesInteractor {
        // The declared types on these locals let the generic scope.get infer what to resolve; the
        // arguments below then follow the constructor order, which puts the database before the
        // mapper.
        val api: Api = scope.get()
        val favouritesMapper: FavouritesMapper = scope.get()
        val roomDb: RoomDB = scope.get()
        val fetchSubLocationInteractor: FetchSubLocationInteractor = scope.get()
        return FetchFavouritesInteractor(
            api,
            roomDb,
            favouritesMapper,
            fetchSubLocationInteractor
        )
    }
}
