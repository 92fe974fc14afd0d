/*
 * Builds a CreateFavouriteInteractor for Koin directly on the Api from the scope, rather than on
 * FavouritesDataSource as the add favourite use case is.
 */
package com.selleria.worktracker.di

import com.selleria.worktracker.io.interactor.CreateFavouriteInteractor
import com.selleria.worktracker.io.retrofit.Api
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateFavouriteInteractorDefinition : Function2<Scope, DefinitionParameters, CreateFavouriteInteractor> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreateFavouriteInteractor {
        return CreateFavouriteInteractor(scope.get<Api>())
    }
}
