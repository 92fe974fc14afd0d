/*
 * Builds an AddFavouriteUseCase for Koin around the FavouritesDataSource from the scope, the same
 * source the get and remove favourite use cases receive.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.source.FavouritesDataSource
import com.selleria.worktracker.io.usecase.AddFavouriteUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddFavouriteUseCaseDefinition : Function2<Scope, DefinitionParameters, AddFavouriteUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddFavouriteUseCase {
        return AddFavouriteUseCase(scope.get<FavouritesDataSource>())
    }
}
