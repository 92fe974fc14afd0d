/*
 * Builds a FavouritesViewModel for Koin by resolving its favourites operations and the
 * FavouritesMapper from the given scope and passing them to the constructor.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.mapper.FavouritesMapper
import com.selleria.worktracker.io.usecase.AddFavouriteUseCase
import com.selleria.worktracker.io.usecase.FetchFavouritesInteractor
import com.selleria.worktracker.io.usecase.ObserveFavouritesInteractor
import com.selleria.worktracker.io.usecase.RemoveFavouriteUseCase
import com.selleria.worktracker.ui.settings.viewmodel.FavouritesViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FavouritesViewModelDefinition : Function2<Scope, DefinitionParameters, FavouritesViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FavouritesViewModel {
        // Each dependency is looked up by its class in the scope, and a missing definition makes
        // the lookup fail before any view model is created.
        val observeFavouritesInteractor: ObserveFavouritesInteractor = scope.get(ObserveFavouritesInteractor::class)
        val addFavouriteUseCase: AddFavouriteUseCase = scope.get(AddFavouriteUseCase::class)
        val fetchFavouritesInteractor: FetchFavouritesInteractor = scope.get(FetchFavouritesInteractor::class)
        val removeFavouriteUseCase: RemoveFavouriteUseCase = scope.get(RemoveFavouriteUseCase::class)
        val favouritesMapper: FavouritesMapper = scope.get(FavouritesMapper::class)
        // The order of the lookups above does not matter, but these arguments are positional and
        // must follow the constructor, with fetch before add, not the order the locals were
        // resolved in.
        return FavouritesViewModel(
            observeFavouritesInteractor,
            fetchFavouritesInteractor,
            addFavouriteUseCase,
            removeFavouriteUseCase,
            favouritesMapper
        )
    }
}
