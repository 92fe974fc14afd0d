/*
 * Builds a GetFavouritesUseCase for Koin around the FavouritesDataSource resolved from the scope,
 * the same lookup the add and remove favourite definitions use.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.source.FavouritesDataSource
import com.selleria.worktracker.io.usecase.GetFavouritesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetFavouritesUseCaseDefinition : Function2<Scope, DefinitionParameters, GetFavouritesUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetFavouritesUseCase {
        return GetFavouritesUseCase(scope.get<FavouritesDataSource>())
    }
}
