/*
 * Builds a RemoveFavouriteUseCase for Koin around the FavouritesDataSource resolved from the
 * scope, matching the lookup the add and get favourite definitions make.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.source.FavouritesDataSource
import com.selleria.worktracker.io.usecase.RemoveFavouriteUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoveFavouriteUseCaseDefinition : Function2<Scope, DefinitionParameters, RemoveFavouriteUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoveFavouriteUseCase {
        return RemoveFavouriteUseCase(scope.get<FavouritesDataSource>())
    }
}
