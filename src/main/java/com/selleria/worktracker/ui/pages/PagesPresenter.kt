/*
 * Connects the pages screen to its data: the list comes from the cached-pages interactor and
 * details from the fetch interactor. Read markers sit in GlobalPrefs, keyed by the employeeId of
 * the profile in AuthPrefs. The Singles are returned without being subscribed, and the activity
 * subscribes to them.
 */
package com.selleria.worktracker.ui.pages

import com.selleria.worktracker.io.db.data.Page
import com.selleria.worktracker.io.db.data.PageDetail
import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.db.prefs.GlobalPrefs
import com.selleria.worktracker.io.interactor.FetchPageDetailInteractor
import com.selleria.worktracker.io.interactor.LoadCachedPagesInteractor
import com.selleria.worktracker.io.retrofit.data.NetworkResult

import io.reactivex.Single

class PagesPresenter(
    val pagesInteractor: LoadCachedPagesInteractor,
    val pageDetailInteractor: FetchPageDetailInteractor,
    val authPrefs: AuthPrefs,
    val globalPrefs: GlobalPrefs
) {
    fun loadPages(): Single<NetworkResult<out List<Page>>> {
        return pagesInteractor.loadPages()
    }

    fun loadPageDetail(pageId: Long): Single<NetworkResult<out PageDetail>> {
        return pageDetailInteractor.single(FetchPageDetailInteractor.Params(pageId))
    }

    /**
     * The marker is stored under the current profile's employee id, so each employee keeps their
     * own read set.
     */
    fun readPage(pageId: Long) {
        val profile = authPrefs.getProfileData()
        globalPrefs.readPage(profile.employeeId, pageId)
    }

    /**
     * getReadPages uses the same per-employee key as readPage, so the set includes pages that
     * readPage has already marked.
     */
    fun getReadPages(): Set<Long> {
        val profile = authPrefs.getProfileData()
        return globalPrefs.getReadPages(profile.employeeId)
    }
}
