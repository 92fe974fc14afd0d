/*
 * Koin definition body that builds a FavouritesMapper around the RoomDB instance it resolves from
 * the calling scope.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.mapper.FavouritesMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FavouritesMapperDefinition : Function2<Scope, DefinitionParameters, FavouritesMapper> {
  /**
   * Null qualifier and parameters select the unnamed RoomDB definition; Koin throws if none is
   * registered.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): FavouritesMapper = FavouritesMapper(scope.
      get<RoomDB>(null, null))
}
