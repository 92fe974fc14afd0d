/*
 * The news pages, fetched once and then kept in memory until clearCache (pages are not stored in
 * the database); a failed fetch is not kept.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.db.data.Page
import com.selleria.worktracker.io.retrofit.data.NetworkResult
import io.reactivex.Single

class LoadCachedPagesInteractor(private val fetchPagesInteractor: FetchPagesInteractor) {

    @Volatile
    private var cache: NetworkResult<List<Page>>? = null

    fun loadPages(): Single<NetworkResult<out List<Page>>> =
        cache?.let { Single.just(it) }
            ?: fetchPagesInteractor.single(FetchPagesInteractor.Params(null)).doOnSuccess { if (it.isSuccessful()) cache = it }

    fun clearCache() {
        cache = null
    }
}
