/*
 * Backs an event detail screen by forwarding calls to interactors: event data as Flowable streams
 * of DbNetworkInteractor.Result, one-shot refresh and timesheet-status requests, and a coroutine
 * that uploads filled timesheets. Upload state, including uploadFilledTimesheetsResult, comes from
 * uploadTimesheetViewModel through Kotlin interface delegation, so both share one state object.
 * Profile data is read straight from AuthPrefs.
 */
package com.selleria.worktracker.ui.events.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selleria.worktracker.io.db.data.Event
import com.selleria.worktracker.io.db.data.EventAllData
import com.selleria.worktracker.io.db.data.Shift
import com.selleria.worktracker.io.db.data.Timesheet
import com.selleria.worktracker.io.db.data.TimesheetStatus
import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.db.prefs.ProfileData
import com.selleria.worktracker.io.interactor.DbNetworkInteractor
import com.selleria.worktracker.io.interactor.FetchEventMyInteractor
import com.selleria.worktracker.io.interactor.LoadEventAllDataInteractor
import com.selleria.worktracker.io.interactor.LoadEventMyAllDataInteractor
import com.selleria.worktracker.io.interactor.PutTimesheetStatusInteractor
import com.selleria.worktracker.io.interactor.UploadFilledTimesheetsInteractor
import com.selleria.worktracker.ui.common.UploadTimesheetPartViewModelImpl
import com.selleria.worktracker.ui.common.UploadTimesheetViewModel
import io.reactivex.Flowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EventDetailViewModel(
    private val loadEventMyAllDataInteractor: LoadEventMyAllDataInteractor,
    private val loadEventAllDataInteractor: LoadEventAllDataInteractor,
    private val putTimesheetStatusInteractor: PutTimesheetStatusInteractor,
    private val fetchEventMyInteractor: FetchEventMyInteractor,
    internal val uploadFilledTimesheetsInteractor: UploadFilledTimesheetsInteractor,
    private val authPrefs: AuthPrefs,
    private val uploadTimesheetViewModel: UploadTimesheetPartViewModelImpl
) : ViewModel(), UploadTimesheetViewModel by uploadTimesheetViewModel {
    /**
     * Runs uploadAll on the IO dispatcher. viewModelScope resumes on the main dispatcher, so the
     * result is assigned on the main thread, and the job is cancelled when the ViewModel is
     * cleared.
     */
    fun uploadFilledTimesheet() {
        viewModelScope.launch {
            val data = withContext(Dispatchers.IO) {
                uploadFilledTimesheetsInteractor.uploadAll()
            }
            // A null result is not published, so observers keep the previous value.
            if (data != null)
                uploadFilledTimesheetsResult.value = data
        }
    }

    /**
     * Returns the interactor's stream unchanged, and the caller owns the subscription.
     */
    fun loadEventMyAllData(eventId: Long): Flowable<DbNetworkInteractor.Result<List<EventAllData>>> =
        loadEventMyAllDataInteractor.getData(LoadEventMyAllDataInteractor.Params(eventId))

    fun loadEventAllData(eventId: Long) = loadEventAllDataInteractor.getData(eventId)
    fun updateEvent(eventId: Long) = fetchEventMyInteractor.single(FetchEventMyInteractor.Params(eventId))
    /**
     * Shift and timesheet may be null, and all five arguments go unchanged into one Params object.
     */
    fun sendTimesheetStatus(shift: Shift?, event: Event, timesheet: Timesheet?, timesheetStatus: TimesheetStatus, eventsMy: Boolean) =
        putTimesheetStatusInteractor.single(
            PutTimesheetStatusInteractor.Params(
                shift, event, timesheet, timesheetStatus, eventsMy
            )
        )

    val profileData: ProfileData get() = authPrefs.getProfileData()
}
