/*
 * Date, times, organisation and location are LiveData, because the activity redraws or refills
 * views from them. Sub-location, role and user are plain properties read only by createShift.
 * Outcomes go out as Action values through events, and fail turns any NetworkResult into an Error
 * carrying its message. The create flow is a chain of four requests, each started from the
 * previous one's callback. A missing event, shift or failed step ends it with Error.
 */
package com.selleria.worktracker.ui.shifts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selleria.worktracker.io.db.data.Role
import com.selleria.worktracker.io.interactor.AssignFromCreateShiftInteractor
import com.selleria.worktracker.io.interactor.CreateShiftInteractor
import com.selleria.worktracker.io.interactor.FetchCreateShiftsInteractor
import com.selleria.worktracker.io.interactor.FetchEventsMyInteractor
import com.selleria.worktracker.io.interactor.FetchShiftCreateDataInteractor
import com.selleria.worktracker.io.interactor.GetRolesInteractor
import com.selleria.worktracker.io.retrofit.data.NetworkResult
import com.selleria.worktracker.io.retrofit.data.OrgLocationResponse
import com.selleria.worktracker.io.retrofit.data.OrgSubLocationResponse
import com.selleria.worktracker.io.retrofit.data.OrgUserResponse
import com.selleria.worktracker.io.retrofit.data.OrganizationResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds what the create-shift form has picked so far; a null pick is the spinner's placeholder.
 * Fetches the organisations the employee may create shifts for and observes the stored roles;
 * [createShift] creates the shift, finds it among the created shifts nobody is assigned to,
 * assigns it to the employee and fetches their events, so that it shows in their shifts.
 */
class CreateShiftViewModel(
    private val fetchShiftCreateDataInteractor: FetchShiftCreateDataInteractor,
    private val getRolesInteractor: GetRolesInteractor,
    private val createShiftInteractor: CreateShiftInteractor,
    private val fetchCreateShiftsInteractor: FetchCreateShiftsInteractor,
    private val fetchEventsMyInteractor: FetchEventsMyInteractor,
    private val assignFromCreateShiftInteractor: AssignFromCreateShiftInteractor
) : ViewModel() {

    /**
     * Creating is sent before the first request and drives the activity's loading view. Incomplete
     * means a field was not chosen, and no request was made.
     */
    sealed class Action {
        object Creating : Action()
        object Incomplete : Action()
        object Created : Action()
        data class Error(val message: String?) : Action()
    }

    val organizations: LiveData<List<OrganizationResponse>>
        get() = _organizations
    private val _organizations = MutableLiveData<List<OrganizationResponse>>()

    val roles: LiveData<List<Role>>
        get() = _roles
    private val _roles = MutableLiveData<List<Role>>()

    val events: LiveData<Action>
        get() = _events
    private val _events = MutableLiveData<Action>()

    val date: LiveData<Long>
        get() = _date
    private val _date = MutableLiveData<Long>()

    val timeFrom: LiveData<Long>
        get() = _timeFrom
    private val _timeFrom = MutableLiveData<Long>()

    val timeTo: LiveData<Long>
        get() = _timeTo
    private val _timeTo = MutableLiveData<Long>()

    val organization: LiveData<OrganizationResponse?>
        get() = _organization
    private val _organization = MutableLiveData<OrganizationResponse?>()

    val location: LiveData<OrgLocationResponse?>
        get() = _location
    private val _location = MutableLiveData<OrgLocationResponse?>()

    /**
     * Changed only through the update methods below.
     */
    var subLocation: OrgSubLocationResponse? = null
        private set
    var role: Role? = null
        private set
    var user: OrgUserResponse? = null
        private set

    private val disposables = CompositeDisposable()

    init {
        disposables.add(fetchShiftCreateDataInteractor.single(FetchShiftCreateDataInteractor.Params(null)).subscribe { result ->
            if (result.isSuccessful()) _organizations.value = result.data.orEmpty() else fail(result)
        })
        // Each emission replaces the list, and the activity refills the role spinner every time.
        disposables.add(getRolesInteractor.getData(GetRolesInteractor.Params(null)).subscribe { _roles.value = it })
    }

    fun updateDate(date: Long) {
        _date.value = date
    }

    fun updateTimeFrom(timeFrom: Long) {
        _timeFrom.value = timeFrom
    }

    fun updateTimeTo(timeTo: Long) {
        _timeTo.value = timeTo
    }

    fun updateOrganization(organization: OrganizationResponse?) {
        _organization.value = organization
    }

    fun updateLocation(location: OrgLocationResponse?) {
        _location.value = location
    }

    fun updateSubLocation(subLocation: OrgSubLocationResponse?) {
        this.subLocation = subLocation
    }

    fun updateRole(role: Role?) {
        this.role = role
    }

    fun updateUser(user: OrgUserResponse?) {
        this.user = user
    }

    fun createShift() {
        // Copied to locals so the null checks smart-cast them for the request below.
        val date = date.value
        val timeFrom = timeFrom.value
        val timeTo = timeTo.value
        val organization = organization.value
        val location = location.value
        val subLocation = subLocation
        val role = role
        val user = user
        // All eight choices are required. For example, a form complete except for the user gets
        // Incomplete and sends nothing.
        if (date == null || timeFrom == null || timeTo == null || organization == null || location == null ||
            subLocation == null || role == null || user == null) {
            _events.value = Action.Incomplete
            return
        }
        _events.value = Action.Creating
        // The date and the two times travel as three separate millisecond values, after the ids of
        // organisation, location, sub-location, user and role.
        disposables.add(createShiftInteractor.single(CreateShiftInteractor.Params(
            organization.organization_id, location.org_location_id, subLocation.org_sublocation_id,
            user.org_user_id, role.id, date, timeFrom, timeTo
        )).subscribe { result ->
            val eventId = result.data?.tmEventId
            // A success without tmEventId is handled as a failure, using that result's error
            // message, which may be null.
            if (result.isSuccessful() && eventId != null) assignCreatedShift(eventId) else fail(result)
        })
    }

    /** The new event's shift is the created shift that matches it. */
    private fun assignCreatedShift(eventId: Long) {
        // Only the event id is read from the create result. The shift id to assign comes from this
        // fetch.
        disposables.add(fetchCreateShiftsInteractor.single(FetchCreateShiftsInteractor.Params(null)).subscribe { result ->
            val shift = result.data?.find { it.tmEventId == eventId }?.shifts?.firstOrNull()
            if (shift == null) {
                // When the fetch itself succeeded, its error is likely null, so the activity shows
                // its generic message.
                fail(result)
                return@subscribe
            }
            // Assigns the first shift of the matching event.
            disposables.add(assignFromCreateShiftInteractor.single(AssignFromCreateShiftInteractor.Params(shift.tmShiftId)).subscribe { assigned ->
                if (!assigned.isSuccessful()) {
                    fail(assigned)
                    return@subscribe
                }
                // Created is sent when the events fetch ends, whatever its result, since the shift
                // is already assigned by then.
                disposables.add(fetchEventsMyInteractor.single(FetchEventsMyInteractor.Params()).subscribe { _ ->
                    _events.value = Action.Created
                })
            })
        })
    }

    private fun fail(result: NetworkResult<*>) {
        // The message may be null; the activity then falls back to its own text.
        _events.value = Action.Error(result.error?.errorMessage)
    }

    override fun onCleared() {
        // Cancels any pending step of the create chain, so no event follows once the view model is
        // cleared.
        disposables.dispose()
    }
}
