/*
 * Creates CreateFavoriteViewModel for Koin, wiring in the create and fetch favourites interactors
 * resolved from the invoking scope.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.interactor.CreateFavouriteInteractor
import com.selleria.worktracker.io.usecase.FetchFavouritesInteractor
import com.selleria.worktracker.ui.settings.viewmodel.CreateFavoriteViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateFavoriteViewModelDefinition :
    Function2<
        Scope,
        DefinitionParameters,
        CreateFavoriteViewModel,
        > {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): CreateFavoriteViewModel {
        // Named arguments bind each resolved interactor to its constructor parameter by name. The
        // order here may change freely, but renaming either parameter breaks this call.
        return CreateFavoriteViewModel(
            createFavouriteInteractor = scope.get(CreateFavouriteInteractor::class, null, null),
            fetchFavouritesInteractor = scope.get(FetchFavouritesInteractor::class, null, null),
        )
    }
}
