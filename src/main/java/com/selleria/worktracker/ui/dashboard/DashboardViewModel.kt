/*
 * Backs the dashboard screen by passing through Rx streams and singles from interactors for
 * availability, events, notifications and profile, and by reading auth and global prefs to decide
 * which hints and warnings to show. Creating it starts a background sync of roles, organizations
 * and events. Timesheet upload results reach uploadFilledTimesheetsResult through postValue,
 * so they can be produced on IO threads. Logout runs the same upload before it sets logoutState.
 * One-time UI actions such as the update dialog go through a SharedFlow instead of LiveData, so
 * they are not replayed to later observers.
 */
package com.selleria.worktracker.ui.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selleria.worktracker.fcm.analytics.AnalyticsEvents
import com.selleria.worktracker.io.db.data.Availability
import com.selleria.worktracker.io.db.data.EventAllData
import com.selleria.worktracker.io.db.data.Notification
import com.selleria.worktracker.io.db.data.Substatus
import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.db.prefs.GlobalPrefs
import com.selleria.worktracker.io.db.prefs.ProfileData
import com.selleria.worktracker.io.interactor.DbNetworkInteractor
import com.selleria.worktracker.io.interactor.FetchOrganizationsInteractor
import com.selleria.worktracker.io.interactor.FetchProfileInteractor
import com.selleria.worktracker.io.interactor.FetchRolesInteractor
import com.selleria.worktracker.io.interactor.GetAllEventsAllDataInteractor
import com.selleria.worktracker.io.interactor.LoadAvailabilityInteractor
import com.selleria.worktracker.io.interactor.LoadNotificationsInteractor
import com.selleria.worktracker.io.interactor.LoadSubstatusInteractor
import com.selleria.worktracker.io.interactor.LogoutInteractor
import com.selleria.worktracker.io.interactor.SyncAllEventsMyInteractor
import com.selleria.worktracker.io.interactor.UpdateAvailabilityInteractor
import com.selleria.worktracker.io.interactor.UploadFilledTimesheetsInteractor
import com.selleria.worktracker.io.retrofit.data.NetworkResult
import com.selleria.worktracker.io.retrofit.data.ProfileDataResponse
import com.selleria.worktracker.io.usecase.ShouldShowNewAppVersionDialogUseCase
import com.selleria.worktracker.ui.common.calendar.DateExtended

import io.reactivex.Flowable
import io.reactivex.Single

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

import okhttp3.ResponseBody

class DashboardViewModel(
    private val availabilityInteractor: LoadAvailabilityInteractor,
    private val fetchProfileInteractor: FetchProfileInteractor,
    private val substatusInteractor: LoadSubstatusInteractor,
    private val loadNotificationsInteractor: LoadNotificationsInteractor,
    private val updateAvailabilityInteractor: UpdateAvailabilityInteractor,
    private val fetchOrganizationsInteractor: FetchOrganizationsInteractor,
    private val allEventsAllDataInteractor: GetAllEventsAllDataInteractor,
    private val syncAllEventsInteractor: SyncAllEventsMyInteractor,
    private val logoutInteractor: LogoutInteractor,
    private val rolesInteractor: FetchRolesInteractor,
    private val uploadFilledTimesheetsInteractor: UploadFilledTimesheetsInteractor,
    private val authPrefs: AuthPrefs,
    private val globalPrefs: GlobalPrefs,
    private val shouldShowNewAppVersionDialog: ShouldShowNewAppVersionDialogUseCase
) : ViewModel() {

    /**
     * Holds the latest upload result, posted from IO coroutines, so observers receive it on the
     * main thread some time after the post.
     */
    val uploadFilledTimesheetsResult =
        MutableLiveData<UploadFilledTimesheetsInteractor.UploadFilledTimesheetsResult>()
    val logoutState = MutableLiveData<Boolean>()

    /**
     * Has no replay or buffer, so emit waits for the current collectors, and an event emitted
     * while nothing is collecting is dropped.
     */
    private val _oneShotOperation = MutableSharedFlow<OneShotOperation>()
    val oneShotOperation: SharedFlow<OneShotOperation> = _oneShotOperation

    /**
     * The sync runs once per ViewModel instance and runs again only if syncData is called
     * explicitly.
     */
    init {
        syncData()
    }

    /**
     * These flags live here so they outlast configuration changes along with the ViewModel, and
     * this class never reads or writes them itself.
     */
    var introStarted: Boolean = false
    var isComplianceForced: Boolean = false

    fun uploadFilledTimesheets() {
        viewModelScope.launch(Dispatchers.IO) {
            // A null result posts nothing, so observers keep the previous count.
            uploadFilledTimesheetsInteractor.uploadAll()?.let {
                uploadFilledTimesheetsResult.postValue(it)
            }
        }
    }

    fun checkNewVersion() {
        viewModelScope.launch {
            if (shouldShowNewAppVersionDialog()) {
                _oneShotOperation.emit(OneShotOperation.ShowUpdateDialog)
            }
        }
    }

    /**
     * Stays true until availabilityHintDisplayed is set in prefs, which this class never does.
     */
    fun showEditAvailabilityInfoDialog() = !globalPrefs.availabilityHintDisplayed

    fun loadAvailability(): Flowable<DbNetworkInteractor.Result<List<Availability>>> {
        return availabilityInteractor.getData(LoadAvailabilityInteractor.Params(null))
    }

    fun loadAllEventsAllData(): Flowable<List<EventAllData>> {
        return allEventsAllDataInteractor.getData(GetAllEventsAllDataInteractor.Params(null))
    }

    fun loadNotifications(): Flowable<DbNetworkInteractor.Result<List<Notification>>> {
        return loadNotificationsInteractor.getData(LoadNotificationsInteractor.Params(null))
    }

    fun updateSubstatus() {
        substatusInteractor.update()
    }

    fun loadSubstatuses(): List<Substatus> {
        return substatusInteractor.getSubstatuses()
    }

    fun syncData() {
        // Both results are discarded: the subscriptions only trigger the fetches, and any caching
        // happens inside the interactors.
        rolesInteractor.single(FetchRolesInteractor.Params(null)).subscribe()
        fetchOrganizationsInteractor.single(FetchOrganizationsInteractor.Params(null)).subscribe()
        syncAllEventsInteractor.syncAll()
    }

    fun updateProfileData(fcmToken: String): Single<NetworkResult<ProfileDataResponse>> {
        return fetchProfileInteractor.single(FetchProfileInteractor.Params(fcmToken))
    }

    fun getProfileData(): ProfileData = authPrefs.profileData

    fun showUserLocationWarning() =
        !globalPrefs.isLocationWarningShowed && authPrefs.profileData.requireEditLocation

    /**
     * A mapLat of exactly 0f counts as no location. For example, a profile with mapLat 0f and an
     * editable location shows the warning.
     */
    fun showLocationWarning() = authPrefs.profileData.mapLat == 0f && !authPrefs.isProfileLocationReadonly

    fun saveAvailability(day: DateExtended): Single<NetworkResult<ResponseBody>> {
        // Builds a single-day entry, so dateFrom and dateTo both take day.time. Lowercasing with
        // Locale.ENGLISH keeps the state string the same on every device locale, so a value
        // printing as "AVAILABLE" always becomes "available".
        val availability = Availability(0L, getProfileData().companyId, 0L).apply {
            dateFrom = day.time
            dateTo = day.time
            availabilityState = day.availability.toString().lowercase(Locale.ENGLISH)
            availabilitySubstatus = day.substatus
        }
        return updateAvailabilityInteractor.single(UpdateAvailabilityInteractor.Params(availability))
    }

    // Logs out only once the pending timesheets upload has returned a result
    fun logout() {
        viewModelScope.launch {
            // The event is logged before the upload, so it is recorded even when logout never
            // finishes.
            AnalyticsEvents.logEvent("logout")
            withContext(Dispatchers.IO) {
                // If uploadAll returns null, logoutInteractor is never called and logoutState is
                // never set.
                uploadFilledTimesheetsInteractor.uploadAll()?.let {
                    uploadFilledTimesheetsResult.postValue(it)
                    logoutInteractor.logout {
                        // postValue is needed because this callback is set up from the IO context,
                        // not the main thread.
                        logoutState.postValue(true)
                    }
                }
            }
        }
    }
}
