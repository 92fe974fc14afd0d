/*
 * Connects the event list screen to two interactors. The first streams every event with its
 * related data as a Flowable of lists. The second runs a sync and reports its progress as an
 * Observable of states. Nothing is subscribed here, so the caller owns both subscriptions.
 */
package com.selleria.worktracker.ui.events

import com.selleria.worktracker.io.db.data.EventAllData
import com.selleria.worktracker.io.interactor.GetAllEventsAllDataInteractor
import com.selleria.worktracker.io.interactor.SyncAllEventsMyInteractor
import io.reactivex.Flowable
import io.reactivex.Observable

class EventListPresenter(private val getAllEventsAllDataInteractor: GetAllEventsAllDataInteractor,
                         private val syncAllEventsInteractor: SyncAllEventsMyInteractor){

    fun loadEventsAllData(): Flowable<List<EventAllData>> = getAllEventsAllDataInteractor.getData(
            GetAllEventsAllDataInteractor.Params(null)
    )

    fun refreshEvents(): Observable<SyncAllEventsMyInteractor.State> = syncAllEventsInteractor.syncAll()

}
