package com.selleria.worktracker.ui.availableshifts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.selleria.worktracker.feature.favourite.model.FavouriteItem
import com.selleria.worktracker.io.db.data.Role
import com.selleria.worktracker.io.db.data.ShiftAllData
import com.selleria.worktracker.io.db.data.Substatus
import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.LoadSubstatusInteractor
import com.selleria.worktracker.io.interactor.SyncAllEventsInteractor
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Date

/**
 * Searches the open shifts for the available-shifts screen. The filter fragment and the list
 * fragment each get their own presenter (a Koin factory), so the filter, the shifts found and the
 * last error are shared between them.
 */
class AvailableShiftsPresenter(
    private val loadSubstatusInteractor: LoadSubstatusInteractor,
    private val syncAllEventsInteractor: SyncAllEventsInteractor,
    private val authPrefs: AuthPrefs,
    private val roomDB: RoomDB
) {

    val loadError: LiveData<String?>
        get() = searchError

    /** The employee's home location, null while none is set. */
    val location: LatLng?
        get() = authPrefs.profileData.takeIf { it.mapLat != 0f || it.mapLng != 0f }
            ?.let { LatLng(it.mapLat.toDouble(), it.mapLng.toDouble()) }

    var filter: Filter?
        get() = currentFilter
        set(value) {
            currentFilter = value
        }

    fun filter(filter: Filter): Disposable {
        this.filter = filter
        return search(filter)
    }

    /** Searches again with the last filter; null when nothing was searched yet. */
    fun syncDataWithCurrentFilter(): Disposable? = filter?.let(::search)

    fun shiftsAllData(): LiveData<List<ShiftAllData>> = foundShifts

    fun getComplianceExpiry(): Date? = authPrefs.profileData.complianceExpiryDate

    fun isComplianceActive(): Boolean = authPrefs.profileData.complianceModule

    fun getRoles(): Flowable<List<Role>> =
        roomDB.rolesDao().getAllRoles().observeOn(AndroidSchedulers.mainThread())

    fun loadSubstatuses(): List<Substatus> = loadSubstatusInteractor.getSubstatuses()

    private fun search(filter: Filter): Disposable = syncAllEventsInteractor.single(
        SyncAllEventsInteractor.Params(
            filter.dateFrom,
            filter.dateTo,
            filter.substatusesHandles,
            filter.roles,
            filter.favourites.map { it.orgSublocationId }
        )
    ).subscribe { result ->
        if (result.isSuccessful()) {
            searchError.value = null
            foundShifts.value = result.data.orEmpty()
        } else {
            searchError.value = result.error?.errorMessage
            foundShifts.value = emptyList()
        }
    }

    /** Dates are day millis; empty lists match everything. */
    data class Filter(
        val dateFrom: Long,
        val dateTo: Long,
        val substatusesHandles: List<String>,
        val roles: List<Long>,
        val favourites: List<FavouriteItem>
    )

    private companion object {
        var currentFilter: Filter? = null
        val foundShifts = MutableLiveData<List<ShiftAllData>>()
        val searchError = MutableLiveData<String?>()
    }
}
