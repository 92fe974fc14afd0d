/*
 * Two streams feed favouritesData, which starts as Loading. The database observation replaces it
 * with DataLoaded on every emission. The server fetch only sets Error, and only when it fails
 * before any data has loaded. Adding and removing run as suspend use cases in viewModelScope, and
 * each reports a single FavouriteAction. After a successful add, the favourites are fetched again.
 */
package com.selleria.worktracker.ui.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selleria.worktracker.domain.model.Result
import com.selleria.worktracker.feature.favourite.model.FavouriteItem
import com.selleria.worktracker.io.mapper.FavouritesMapper
import com.selleria.worktracker.io.usecase.AddFavouriteUseCase
import com.selleria.worktracker.io.usecase.FetchFavouritesInteractor
import com.selleria.worktracker.io.usecase.ObserveFavouritesInteractor
import com.selleria.worktracker.io.usecase.RemoveFavouriteUseCase
import com.selleria.worktracker.ui.settings.state.FavouriteAction
import com.selleria.worktracker.ui.settings.state.FavouriteState
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

/**
 * The employee's favourite sub-locations, shown from the database while they are fetched from
 * the server; adding and removing one reports through [events].
 */
class FavouritesViewModel(
    observeFavouritesInteractor: ObserveFavouritesInteractor,
    private val fetchFavouritesInteractor: FetchFavouritesInteractor,
    private val addFavouriteUseCase: AddFavouriteUseCase,
    private val removeFavouriteUseCase: RemoveFavouriteUseCase,
    private val favouritesMapper: FavouritesMapper
) : ViewModel() {

    val favouritesData: LiveData<FavouriteState>
        get() = _favouritesData
    /**
     * Stays Loading until the first database emission or a failed fetch.
     */
    private val _favouritesData = MutableLiveData<FavouriteState>(FavouriteState.Loading)

    val events: LiveData<FavouriteAction>
        get() = _events
    private val _events = MutableLiveData<FavouriteAction>()

    private val disposables = CompositeDisposable()

    init {
        // The list shown comes only from this observation; each emission maps the stored rows to
        // FavouriteItems and replaces the state.
        disposables.add(observeFavouritesInteractor.getData(Unit).subscribe {
            _favouritesData.value = FavouriteState.DataLoaded(favouritesMapper.map(it))
        })
        disposables.add(fetchFavouritesInteractor.single(FetchFavouritesInteractor.Params(null)).subscribe { result ->
            if (!result.isSuccessful() && _favouritesData.value !is FavouriteState.DataLoaded) {
                _favouritesData.value = FavouriteState.Error
            }
        })
    }

    /** The server answers no name: the fetch that follows finds it with the sub-location. */
    fun addToFavorites(sublocationId: Long) {
        viewModelScope.launch {
            // Only sublocationId comes from the caller. The other fields are fixed at 0, and the
            // name is empty.
            when (val result = addFavouriteUseCase(FavouriteItem(0, 0, 0, sublocationId, ""))) {
                is Result.Success -> {
                    // The event is sent before the refresh starts, so the screen may react before
                    // the new row appears.
                    _events.value = FavouriteAction.FavouriteAdded
                    // Subscribed with no callbacks; the fetch's result is not read.
                    disposables.add(fetchFavouritesInteractor.single(FetchFavouritesInteractor.Params(null)).subscribe())
                }
                is Result.Error -> _events.value = FavouriteAction.Error(result.errorMessage)
            }
        }
    }

    fun removeFromFavorites(tmEmployeeFavouriteId: Long) {
        // Looks the item up in the loaded list so the use case gets all its fields. When nothing
        // is loaded or the id is not found, it uses an item that carries only the id.
        val item = (favouritesData.value as? FavouriteState.DataLoaded)?.list
            ?.find { it.tmEmployeeFavouriteId == tmEmployeeFavouriteId }
            ?: FavouriteItem(tmEmployeeFavouriteId, 0, 0, 0, "")
        viewModelScope.launch {
            // Each call sends exactly one event, either FavouriteRemoved or Error.
            _events.value = when (val result = removeFavouriteUseCase(item)) {
                is Result.Success -> FavouriteAction.FavouriteRemoved
                is Result.Error -> FavouriteAction.Error(result.errorMessage)
            }
        }
    }

    override fun onCleared() {
        // viewModelScope coroutines are cancelled by the framework; only the Rx subscriptions are
        // disposed here.
        disposables.dispose()
    }
}
