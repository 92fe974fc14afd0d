package com.selleria.worktracker.ui.shifts

import androidx.lifecycle.ViewModel
import com.selleria.worktracker.io.db.data.Role
import com.selleria.worktracker.io.interactor.AssignFromCreateShiftInteractor
import com.selleria.worktracker.io.interactor.CreateShiftInteractor
import com.selleria.worktracker.io.interactor.FetchCreateShiftsInteractor
import com.selleria.worktracker.io.interactor.FetchEventsMyInteractor
import com.selleria.worktracker.io.interactor.FetchShiftCreateDateInteractor
import com.selleria.worktracker.io.interactor.GetRolesInteractor
import com.selleria.worktracker.io.retrofit.data.OrgLocationResponse
import com.selleria.worktracker.io.retrofit.data.OrgSubLocationResponse
import com.selleria.worktracker.io.retrofit.data.OrgUserResponse
import com.selleria.worktracker.io.retrofit.data.OrganizationResponse

/** Holds what the create-shift form has picked so far; a null pick is the spinner's placeholder. */
class CreateShiftViewModel(
    private val fetchShiftCreateDateInteractor: FetchShiftCreateDateInteractor,
    private val getRolesInteractor: GetRolesInteractor,
    private val createShiftInteractor: CreateShiftInteractor,
    private val fetchCreateShiftsInteractor: FetchCreateShiftsInteractor,
    private val fetchEventsMyInteractor: FetchEventsMyInteractor,
    private val assignFromCreateShiftInteractor: AssignFromCreateShiftInteractor
) : ViewModel() {

    var date: Long? = null
        private set
    var timeTo: Long? = null
        private set
    var organization: OrganizationResponse? = null
        private set
    var location: OrgLocationResponse? = null
        private set
    var subLocation: OrgSubLocationResponse? = null
        private set
    var role: Role? = null
        private set
    var user: OrgUserResponse? = null
        private set

    fun updateDate(date: Long) {
        this.date = date
    }

    fun updateTimeTo(timeTo: Long) {
        this.timeTo = timeTo
    }

    fun updateOrganization(organization: OrganizationResponse?) {
        this.organization = organization
    }

    fun updateLocation(location: OrgLocationResponse?) {
        this.location = location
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
}
