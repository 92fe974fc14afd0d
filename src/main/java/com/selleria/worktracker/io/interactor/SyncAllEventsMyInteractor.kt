/*
 * Refreshes the employee's events, shifts and timesheets together with the favourites. syncAll()
 * starts at once, whether or not its state is observed, and replays the latest state.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.usecase.FetchFavouritesInteractor
import com.selleria.worktracker.io.retrofit.data.NetworkResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class SyncAllEventsMyInteractor(
    private val fetchEventsMyInteractor: FetchEventsMyInteractor,
    private val fetchFavouritesInteractor: FetchFavouritesInteractor,
    private val db: RoomDB
) {

    fun syncAll(): Observable<State> {
        // The default IN_PROGRESS gives each subscriber a state at once. Once the subject has
        // completed, a later subscriber gets only the completion, not the last state.
        val state = BehaviorSubject.createDefault(State.IN_PROGRESS)
        // Subscribing here starts the work once per syncAll call. The result is ERROR only when
        // the events call fails, and the favourites result does not count.
        Single.zip(
            fetchEventsMyInteractor.request(FetchEventsMyInteractor.Params(null)),
            fetchFavouritesInteractor.request(FetchFavouritesInteractor.Params(null)),
            BiFunction { events: NetworkResult<*>, _: NetworkResult<*> ->
                if (events.isSuccessful()) State.FINISHED else State.ERROR
            }
        ).subscribeOn(Schedulers.io()).subscribe { result ->
            state.onNext(result)
            // After the one result the stream ends, so observers see at most IN_PROGRESS and then
            // FINISHED or ERROR.
            state.onComplete()
        }
        return state.observeOn(AndroidSchedulers.mainThread())
    }

    enum class State {
        IN_PROGRESS,
        FINISHED,
        ERROR
    }
}
