/*
 * Carries out the refreshes a server error body asks for, on its own coroutine scope: the profile
 * is fetched again, the favourites are fetched again, and a timesheet's event is fetched again.
 * The interactors come from Koin, which builds this processor with only its scope.
 */
package com.selleria.worktracker.io.retrofit

import com.selleria.worktracker.io.db.prefs.FcmPrefs
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.FetchEventMyInteractor
import com.selleria.worktracker.io.interactor.FetchProfileInteractor
import com.selleria.worktracker.io.retrofit.data.NetworkResult
import com.selleria.worktracker.io.usecase.FetchFavouritesInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.get

class RefreshProcessor(private val scope: CoroutineScope) : KoinComponent {

    fun process(requests: List<RefreshRequest>) {
        scope.launch {
            requests.forEach { request ->
                when (request) {
                    NetworkResult.RequestNoParam.Me ->
                        get<FetchProfileInteractor>().single(FetchProfileInteractor.Params(get<FcmPrefs>().token ?: "")).subscribe()
                    NetworkResult.RequestNoParam.EmployeeFavourites ->
                        get<FetchFavouritesInteractor>().single(FetchFavouritesInteractor.Params(null)).subscribe()
                    is NetworkResult.TimesheetRequest ->
                        get<RoomDB>().timesheetDao().getAllTimesheets().blockingFirst()
                            .find { it.id == request.id }
                            ?.let { get<FetchEventMyInteractor>().single(FetchEventMyInteractor.Params(it.eventId)).subscribe() }
                    else -> {}
                }
            }
        }
    }
}
