/*
 * Builds a FavouritesDataSource for Koin from three dependencies resolved in the requesting scope:
 * the Api, the RoomDB and a FavouritesMapper, passed in that order to match the constructor. Each
 * needs a registered definition.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.mapper.FavouritesMapper
import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.source.FavouritesDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FavouritesDataSourceFactory : Function2<Scope, DefinitionParameters, FavouritesDataSource> {
    override fun invoke(scope: Scope, params: DefinitionParameters): FavouritesDataSource = FavouritesDataSource(
        scope.get(Api::class, null, null),
        scope.get(RoomDB::class, null, null),
        scope.get(FavouritesMapper::class, null, null))
}
