/*
 * Organisations are fetched once, in init, and published through organizations. A failed fetch is
 * reported as an Error event instead. createFavourite chains two requests: the create, then, only
 * if it succeeds, a fetch of the favourites. FavouriteAdded is emitted when that fetch ends. Every
 * subscription goes into one CompositeDisposable, which is disposed in onCleared.
 */
package com.selleria.worktracker.ui.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selleria.worktracker.io.interactor.CreateFavouriteInteractor
import com.selleria.worktracker.io.interactor.FetchOrganizationsInteractor
import com.selleria.worktracker.io.retrofit.data.OrganizationResponse
import com.selleria.worktracker.io.usecase.FetchFavouritesInteractor
import com.selleria.worktracker.ui.settings.state.FavouriteAction
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The organisations, with their locations and sub-locations, to pick a favourite from. Adds a
 * sub-location to the favourites, then fetches them so the new one is stored with its name.
 */
class CreateFavoriteViewModel(
    private val createFavouriteInteractor: CreateFavouriteInteractor,
    private val fetchFavouritesInteractor: FetchFavouritesInteractor
) : ViewModel(), KoinComponent {

    /**
     * Taken from Koin by inject(), unlike the two constructor dependencies.
     */
    private val fetchOrganizationsInteractor: FetchOrganizationsInteractor by inject()

    val organizations: LiveData<List<OrganizationResponse>>
        get() = _organizations
    private val _organizations = MutableLiveData<List<OrganizationResponse>>()

    val events: LiveData<FavouriteAction>
        get() = _events
    private val _events = MutableLiveData<FavouriteAction>()

    private val disposables = CompositeDisposable()

    init {
        disposables.add(fetchOrganizationsInteractor.single(FetchOrganizationsInteractor.Params(null)).subscribe { result ->
            val data = result.data
            // A successful result with null data is handled like a failure.
            if (result.isSuccessful() && data != null) {
                _organizations.value = data
            } else {
                // The message may be null; the fragment then shows its own fallback text.
                _events.value = FavouriteAction.Error(result.error?.errorMessage)
            }
        })
    }

    fun createFavourite(orgSublocationId: Long) {
        disposables.add(createFavouriteInteractor.single(CreateFavouriteInteractor.Params(orgSublocationId)).subscribe { result ->
            if (result.isSuccessful()) {
                // The fetch's result is not read. FavouriteAdded is sent once it ends, because the
                // favourite was already created by the step before.
                disposables.add(fetchFavouritesInteractor.single(FetchFavouritesInteractor.Params(null)).subscribe { _ ->
                    _events.value = FavouriteAction.FavouriteAdded
                })
            } else {
                // A failed create sends only an Error, and no fetch follows.
                _events.value = FavouriteAction.Error(result.error?.errorMessage)
            }
        })
    }

    override fun onCleared() {
        // Disposing drops pending callbacks, so no event is posted after the view model is
        // cleared.
        disposables.dispose()
    }
}
