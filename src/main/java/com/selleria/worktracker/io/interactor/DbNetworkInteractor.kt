/*
 * Base of the interactors that show stored rows at once and refresh them from the server:
 * getData() emits the stored rows IN_PROGRESS, asks the server (fetch stores its answer), then
 * keeps emitting the rows, FINISHED when the server answered (a 404 too: it has no such rows) or
 * ERROR when the call failed. Emissions arrive on the main thread.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.retrofit.data.NetworkResult
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class DbNetworkInteractor<P, T> {

    protected abstract fun loadFromDb(params: P): Flowable<T>

    protected abstract fun fetch(params: P): Single<out NetworkResult<*>>

    fun getData(params: P): Flowable<Result<T>> =
        loadFromDb(params).take(1).map<Result<T>> { Result(LoadState.IN_PROGRESS, it) }
            .concatWith(fetch(params).subscribeOn(Schedulers.io()).flatMapPublisher { result ->
                val state = if (result.isSuccessful() || result.code == NOT_FOUND) LoadState.FINISHED else LoadState.ERROR
                loadFromDb(params).map<Result<T>> { Result(state, it) }
            })
            .observeOn(AndroidSchedulers.mainThread())

    class Result<T>(val state: LoadState, val data: T)

    private companion object {
        const val NOT_FOUND = 404
    }
}
