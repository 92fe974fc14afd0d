/*
 * Drives the screen where a worker fills in and submits the timesheet for one shift. loadEvent
 * finds the shift in the event data, posts LoadSuccess and builds the FillTimesheet the first
 * time. Its first successful run also starts a background fetch of the sub-location and the
 * minimum-break rules on IO. loadPositions and loadDistance fill other LiveData from Room and an
 * interactor, and submitFillTimesheet uploads the locked timesheet and turns the result into a
 * state. The Rx load methods return their Disposable to the caller; only the role lookup inside
 * findMinBreakMins is kept here and cleared in onCleared.
 */
package com.selleria.worktracker.ui.timesheet.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selleria.worktracker.io.db.data.EventAllData
import com.selleria.worktracker.io.db.data.MinBreak
import com.selleria.worktracker.io.db.data.OrgLocation
import com.selleria.worktracker.io.db.data.Organization
import com.selleria.worktracker.io.db.data.Shift
import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.FetchSubLocationInteractor
import com.selleria.worktracker.io.interactor.LoadEventMyAllDataInteractor
import com.selleria.worktracker.io.interactor.LoadTimesheetDistanceInteractor
import com.selleria.worktracker.io.interactor.UploadFilledTimesheetsInteractor
import com.selleria.worktracker.io.interactor.UploadFilledTimesheetsInteractor.UploadFilledTimesheetResult
import com.selleria.worktracker.io.mapper.parseMinBreakMinsFromJson
import com.selleria.worktracker.io.mapper.toDomain
import com.selleria.worktracker.io.retrofit.data.MinBreakMinsCompleteResponse
import com.selleria.worktracker.io.retrofit.data.NetworkResult
import com.selleria.worktracker.io.retrofit.data.OrgSubLocationResponse
import com.selleria.worktracker.ui.common.UploadTimesheetPartViewModelImpl
import com.selleria.worktracker.ui.common.UploadTimesheetViewModel
import com.selleria.worktracker.ui.mapper.ShiftAllDataMapper
import com.selleria.worktracker.ui.timesheet.FillTimesheet
import com.selleria.worktracker.ui.timesheet.FillTimesheetState
import com.selleria.worktracker.ui.timesheet.FilledTimesheetMapper
import com.selleria.worktracker.ui.timesheet.model.isFixedStartTime

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Members of UploadTimesheetViewModel are forwarded to uploadTimesheetPartViewModelImpl through
 * Kotlin class delegation.
 */
class FillTimesheetViewModel(
    private val loadEventMyAllDataInteractor: LoadEventMyAllDataInteractor,
    private val roomDB: RoomDB,
    private val authPrefs: AuthPrefs,
    private val loadTimesheetDistanceInteractor: LoadTimesheetDistanceInteractor,
    private val filledTimesheetMapper: FilledTimesheetMapper,
    private val uploadFilledTimesheetsInteractor: UploadFilledTimesheetsInteractor,
    internal val fetchSubLocationInteractor: FetchSubLocationInteractor,
    private val uploadTimesheetPartViewModelImpl: UploadTimesheetPartViewModelImpl,
) : ViewModel(), UploadTimesheetViewModel by uploadTimesheetPartViewModelImpl {

    /**
     * Carries load, submit, sub-location and dialog states. Main-thread code sets it directly,
     * while Rx callbacks use postValue.
     */
    val state = MutableLiveData<FillTimesheetState>()
    val fillTimesheet = MutableLiveData<FillTimesheet>()
    val distance = MutableLiveData<Double>()
    /**
     * Stays null until the min-break search finishes, and getMinBreak returns 0 while it is null.
     */
    val minBreaks = MutableLiveData<List<MinBreak>?>()
    val positions = MutableLiveData<List<String>?>()

    /**
     * Makes sure the sub-location fetch and the min-break search run at most once per ViewModel,
     * even when loadEvent emits several times.
     */
    private var oneTimeOperationExecuted = false
    private val disposables = CompositeDisposable()
    /**
     * Set to true by the first successful distance result and never reset here.
     */
    var distanceLoaded = false

    fun getFullName() = "${authPrefs.profileData.forename} ${authPrefs.profileData.surname}"
    fun isMinBreakIgnoreEnabled() = authPrefs.profileData.employeeAllowReducedBreak
    /**
     * loadEvent copies this into a new FillTimesheet, and loadPositions also patches it into one
     * that already exists, so the two loads may finish in either order.
     */
    var positionRequired = false

    /**
     * Runs for each role emission: it posts the role's positions and marks a position as required
     * whenever that list is not empty.
     */
    fun loadPositions(roleId: Long): Disposable = roomDB.rolesDao().getRoleById(roleId).forEach { role ->
        positions.postValue(role.positions)
        positionRequired = role.positions.isNotEmpty()
        fillTimesheet.value?.let {
            it.positionRequired = positionRequired
            fillTimesheet.postValue(it)
        }
    }

    fun submitFillTimesheet() {
        viewModelScope.launch {
            val fillTimesheet = fillTimesheet.value ?: return@launch

            // A timesheet that is not locked never reaches the mapper or the upload.
            if (!fillTimesheet.isLocked) {
                state.value = FillTimesheetState.SubmitError("The timesheet fields needs to be filled and signed.")
                return@launch
            }

            // viewModelScope runs on the main dispatcher, so setting the value directly is allowed
            // here.
            state.value = FillTimesheetState.SubmitInProgress

            val filledTimesheet = filledTimesheetMapper.mapFromFillTimesheet(fillTimesheet)

            // IncorrectResponse becomes SubmitError with no message, and Failed results are mapped
            // by onUploadFailedState.
            val submitState = when (val result = uploadFilledTimesheetsInteractor.upload(filledTimesheet)) {
                UploadFilledTimesheetResult.Success -> FillTimesheetState.SubmitSuccess
                UploadFilledTimesheetResult.IncorrectResponse -> FillTimesheetState.SubmitError(null, true)
                is UploadFilledTimesheetResult.Failed -> onUploadFailedState(result)
            }

            state.value = submitState
        }
    }

    /**
     * WithError shows the error text as a SubmitError, while WithPopup becomes a dialog with the
     * message.
     */
    private fun onUploadFailedState(result: UploadFilledTimesheetResult.Failed): FillTimesheetState =
        when (result) {
            is UploadFilledTimesheetResult.Failed.WithError ->
                FillTimesheetState.SubmitError(result.error, true)

            is UploadFilledTimesheetResult.Failed.WithPopup ->
                FillTimesheetState.ShowDialog(result.message)
        }

    /**
     * Only successful results set distanceLoaded and post the distance, which may itself be null.
     * A failed result leaves both unchanged.
     */
    fun loadDistance(eventId: Long, timesheetId: Long): Disposable =
        loadTimesheetDistanceInteractor.single(
            LoadTimesheetDistanceInteractor.Params(eventId, timesheetId)
        ).subscribe { result ->
            if (result.isSuccessful()) {
                distanceLoaded = true
                distance.postValue(result.data?.distance)
            }
        }

    /**
     * Only the first element of result.data is used. An empty result is reported as a cancelled
     * shift when the load state is finished, and as a missing event otherwise.
     */
    fun loadEvent(eventId: Long, shiftId: Long): Disposable =
        loadEventMyAllDataInteractor
            .getData(LoadEventMyAllDataInteractor.Params(eventId))
            .subscribe { result ->
                if (result.data.isNotEmpty()) {
                    val data = result.data[0]
                    // If no shift matches shiftId, a LoadError is posted and the method returns
                    // before oneTimeOperation or LoadSuccess.
                    val shift = data.shifts.find { it.id == shiftId }
                    if (shift == null) {
                        state.postValue(FillTimesheetState.LoadError("Shift not found (id $shiftId)"))
                        return@subscribe
                    }

                    oneTimeOperation(data, shift)

                    val shiftAllData = ShiftAllDataMapper.map(shift, data)
                    state.postValue(FillTimesheetState.LoadSuccess(shiftAllData))

                    // The FillTimesheet is built only once, so later emissions of the event data
                    // keep the user's edits.
                    if (fillTimesheet.value == null) {
                        val from = shiftAllData.shift.timeFrom
                        val to = shiftAllData.shift.timeTo
                        // Converts milliseconds to whole minutes, adding a day when the result is
                        // negative. For example, a shift from 22:00 to 06:00 stored on the same
                        // date gives -960 minutes, which becomes -960 + 1440 = 480.
                        val diff = (to - from).let { diff ->
                            val diffMins = diff / 60000
                            // Shift ends after midnight
                            if (diffMins < 0) return@let diffMins + 24 * 60

                            diffMins
                        }
                        val rules = data.organization.timesheetRules
                        // The start time is filled in only when the timesheet rules fix it;
                        // otherwise it is left null.
                        val startTime = if (rules.isFixedStartTime) from else null

                        fillTimesheet.setValue(
                            FillTimesheet(
                                eventId = shiftAllData.event.id,
                                timesheetId = shiftAllData.timesheet!!.id,
                                isBreakTimeEditable = !data.organization.fixedBreakTime,
                                timeRound = data.organization.timeRound,
                                timesheetRules = rules,
                                expectedTime = diff,
                                positionRequired = positionRequired,
                                timeFrom = startTime,
                                isMinBreakReductionAllowed = false,
                                date = shiftAllData.shift.dateFrom
                            )
                        )
                    }
                } else if (result.state.isFinished) {
                    state.postValue(FillTimesheetState.LoadError("This shift was cancelled (id $eventId)"))
                } else state.postValue(FillTimesheetState.LoadError("Event not exist (id $eventId)"))
            }

    /**
     * The flag is set even when orgLocation is null. In that case no min-break search ever runs
     * for this ViewModel, and minBreaks stays null.
     */
    private fun oneTimeOperation(eventAllData: EventAllData, shift: Shift) {
        if (!oneTimeOperationExecuted) {
            oneTimeOperationExecuted = true
            eventAllData.orgLocation?.let { orgLocation ->
                viewModelScope.launch(Dispatchers.IO) {
                    // A shift with no orgSublocationId yields a null response, so the min-break
                    // search starts at the org location.
                    val subLocationResponse = shift.orgSublocationId?.let { fetchSubLocationInteractor.fetch(it) }
                    // This coroutine runs on IO, so it switches to Main before setting
                    // state.value.
                    subLocationResponse?.data?.let { withContext(Dispatchers.Main) { state.value = FillTimesheetState.LoadSublocation(it.name) } }
                    findMinBreakMins(
                        shift.roleId,
                        eventAllData.organization,
                        shift.availabilityTypeId,
                        orgLocation,
                        subLocationResponse
                    )
                }
            }
        }
    }

    /**
     * Searches the levels in order: sub-location, org location, organization, then the role's own
     * minBreaks from Room. A level is skipped when it has no JSON or no setting that matches the
     * role and availability type. A match that yields an empty list still counts as found and
     * stops the search.
     */
    internal fun findMinBreakMins(
        roleId: Long,
        organization: Organization,
        availabilityTypeId: Long?,
        orgLocation: OrgLocation,
        response: NetworkResult<OrgSubLocationResponse>?
    ) {
        Timber.d("MinBreakmins start check")
        var minBreaks: List<MinBreak>? = null

        // The sub-location counts only when the fetch succeeded and its data carries
        // min_break_mins.
        if (response?.isSuccessful() == true && response.data?.min_break_mins != null) {
            minBreaks = findMinBreakMinsForShift(
                response.data.min_break_mins,
                roleId,
                availabilityTypeId
            )?.also { Timber.d("MinBreakmins from subLocation") }
        }

        if (minBreaks == null && orgLocation.minBreakMinsJson != null) {
            // Fall back to the parent location when the sub location has no settings
            minBreaks = findMinBreakMinsForShift(
                orgLocation.minBreakMinsJson,
                roleId,
                availabilityTypeId
            )?.also { Timber.d("MinBreakmins from orgLocation") }
        }

        if (minBreaks == null && organization.minBreakMinsJson != null) {
            minBreaks = findMinBreakMinsForShift(
                organization.minBreakMinsJson,
                roleId,
                availabilityTypeId
            )?.also { Timber.d("MinBreakmins from organization") }
        }

        // This lookup is the only subscription kept in disposables. It is cleared in onCleared,
        // and postValue is used because it may run off the main thread.
        if (minBreaks == null) {
            disposables.add(roomDB.rolesDao().getRoleById(roleId).forEach { role ->
                Timber.d("MinBreakmins from main role setting")
                this@FillTimesheetViewModel.minBreaks.postValue(role.minBreaks)
            })
        } else this.minBreaks.postValue(minBreaks)
    }

    private fun findMinBreakMinsForShift(
        minBreakMinsJson: String,
        roleId: Long,
        availabilityTypeId: Long?
    ): List<MinBreak>? {
        return findMinBreakMinsForShift(
            minBreakMinsResponse = minBreakMinsJson.parseMinBreakMinsFromJson(),
            roleId,
            availabilityTypeId
        )
    }

    /**
     * The matching role's setting for the exact availability type is taken first, and the setting
     * with a null availability type is the fallback. For example, with availabilityTypeId 3 and
     * settings for 3 and null, the 3 setting wins. With only a null setting, that one is used, and
     * with neither the method returns null.
     */
    private fun findMinBreakMinsForShift(
        minBreakMinsResponse: List<MinBreakMinsCompleteResponse>,
        roleId: Long,
        availabilityTypeId: Long?
    ): List<MinBreak>? {
        val role = minBreakMinsResponse.find { it.tm_role_id == roleId } ?: return null
        role.settings.find { it.tm_availability_type_id == availabilityTypeId }?.let {
            return it.min_breaks.map { minBreakResponse -> minBreakResponse.toDomain() }
        }

        role.settings.find { it.tm_availability_type_id == null }?.let {
            return it.min_breaks.map { minBreakResponse -> minBreakResponse.toDomain() }
        }

        return null
    }

    /**
     * Disposables returned by loadPositions, loadDistance and loadEvent are not tracked here and
     * must be disposed by their caller.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Changes the current FillTimesheet in place and posts it again, so observers see the change.
     */
    fun allowMinBreakReduced() {
        fillTimesheet.value?.let {
            it.isMinBreakReductionAllowed = true
            fillTimesheet.postValue(it)
        }
    }

    /**
     * When breaks are editable the user's breakTime is kept; otherwise the rule-based minimum is
     * used.
     */
    fun recomputeMinBreakIfNeeded(fillTimesheet: FillTimesheet) =
        if (fillTimesheet.isBreakTimeEditable) fillTimesheet.breakTime
        else getMinBreak(fillTimesheet)

    /**
     * Picks the rule with the largest timeInWork that does not exceed the work time. For example,
     * rules (360 → 30) and (540 → 45) with a work time of 400 give 30, while a work time of 300
     * gives 0. By default it reads the current minBreaks value.
     */
    fun getMinBreak(
        fillTimesheet: FillTimesheet,
        minimalBreaks: List<MinBreak>? = minBreaks.value
    ): Int {
        if (minimalBreaks == null) return 0

        // A timesheet whose work time can't be computed gets a minimum break of 0.
        val workTime = fillTimesheet.getTime() ?: return 0
        return minimalBreaks.filter { minBreak -> minBreak.timeInWork <= workTime }
            .maxByOrNull { minBreak -> minBreak.timeInWork }?.minBreak ?: 0
    }

    fun deleteTimesheet(timesheet: FillTimesheet?) {
        viewModelScope.launch {
            // Calls the overload that takes the timesheet id, which is not declared in this class;
            // a null timesheet passes a null id.
            this@FillTimesheetViewModel.deleteTimesheet(timesheet?.timesheetId)

            // The delete call's result is not checked here; SubmitSuccess is set once the call
            // returns.
            state.value = FillTimesheetState.SubmitSuccess
        }
    }
}
