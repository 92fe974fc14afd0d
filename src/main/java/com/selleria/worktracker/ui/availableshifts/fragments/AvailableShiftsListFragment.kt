/*
 * Shows available shifts in a vertical list with date and location headers, and swaps in an
 * empty-state message when the list has nothing to show. On each resume the presenter starts a
 * sync with the current filter, and the presenter's shift live data is observed again so that each
 * emission reaches the adapter. Favourites come from an Rx subscription and are cached, so every
 * list update hands the adapter the latest favourites along with the shifts. The presenter's load
 * error sets the empty-state text and icon. Keyword filtering and clearing are driven from
 * outside, and both refresh the empty state afterwards.
 */
package com.selleria.worktracker.ui.availableshifts.fragments

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selleria.worktracker.R
import com.selleria.worktracker.io.db.data.FavouriteItemEntity
import com.selleria.worktracker.io.db.data.ShiftAllData
import com.selleria.worktracker.io.db.data.TimesheetStatus
import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.usecase.ObserveFavouritesInteractor
import com.selleria.worktracker.ui.availableshifts.AvailableShiftsPresenter
import com.selleria.worktracker.ui.dialogs.ShowNoteDialog
import com.selleria.worktracker.ui.events.detail.EventDetailActivity
import com.selleria.worktracker.ui.shifts.ShiftsAllDataAdapter
import com.selleria.worktracker.ui.shifts.state.AdditionalFieldsToDisplay
import com.selleria.worktracker.utils.DistanceUtils
import com.selleria.worktracker.utils.TimesheetUtils
import com.selleria.worktracker.utils.visibleOrGone
import org.koin.android.ext.android.inject
import timber.log.Timber

class AvailableShiftsListFragment : BaseFragment(), ShiftsAllDataAdapter.Callback {

    private val presenter: AvailableShiftsPresenter by inject()
    private val distanceUtils: DistanceUtils by inject()
    private val observeFavouritesInteractor: ObserveFavouritesInteractor by inject()
    private val authPrefs: AuthPrefs by inject()

    private lateinit var adapter: ShiftsAllDataAdapter
    /**
     * Stays empty until the favourites subscription first emits, so list updates arriving earlier
     * show no favourites.
     */
    private var favourites: List<FavouriteItemEntity> = listOf()

    override fun onSetContentView(): Int {
        return R.layout.fragment_available_shifts_list
    }

    override fun onInitView(view: View) {
        initList(view)
        view.findViewById<TextView>(R.id.noDataLayout).setText(R.string.no_available_shifts_here)
        // Each load-error change recomputes the empty state, because the error decides both its
        // message and its icon.
        presenter.loadError.observe(this, Observer{
            updateNoShiftsLayout()
        })
    }

    private fun initList(view: View) {
        // Pay-rate and sublocation settings are read from the profile only here, when the view is
        // built.
        adapter = ShiftsAllDataAdapter(this, AdditionalFieldsToDisplay(authPrefs.profileData.payRateInApp, authPrefs.profileData.displaySublocation)).apply {
            withDateHeaders = true
            withTodaySeparator = false
            withLocationHeaders = true
            withStatus = false
            location = presenter.location
        }

        view.findViewById<RecyclerView>(R.id.shiftsList).apply {
            layoutManager = LinearLayoutManager(this@AvailableShiftsListFragment.context, RecyclerView.VERTICAL, false)
            adapter = this@AvailableShiftsListFragment.adapter
        }
    }

    override fun onResume() {
        super.onResume()
        observeLiveData()
    }

    override fun initObservers() {
        disposables.add(observeFavouritesInteractor.getData(Unit).subscribe {
            favourites = it
        })
    }

    private fun observeLiveData() {
        val disposable = presenter.syncDataWithCurrentFilter()

        // The sync call can return null; only a real subscription is added to the disposables for
        // later disposal.
        if (disposable != null) {
            disposables.add(disposable)
        }

        // onResume runs many times, and each call would add another observer under this owner.
        // Without this removal, updateList would run several times for every change.
        presenter.shiftsAllData().removeObservers(this)
        presenter.shiftsAllData().observe(this, Observer {
            updateList(it)
        })
    }

    private fun updateList(list: List<ShiftAllData>) {
        Timber.d("List updated: %d", list.size)
        adapter.updateItems(list, favourites)
        updateNoShiftsLayout()
    }

    fun applyKeywords(keywords: String?) {
        adapter.applyKeywords(keywords)
        updateNoShiftsLayout()
    }

    private fun updateNoShiftsLayout() {
        val errorMessage = presenter.loadError.value

        val icon: Int

        // Only errors starting with this prefix replace the text and show the no-internet icon. A
        // null error or any other message falls back to the default text and the sad icon.
        if (errorMessage != null && errorMessage.startsWith("There is currently")) {
            requireView().findViewById<TextView>(R.id.noDataLayout).setText(errorMessage)
            icon = R.drawable.ic_no_internet_connection
        } else {
            requireView().findViewById<TextView>(R.id.noDataLayout).setText(R.string.no_available_shifts_here)
            icon = R.drawable.sad_smile
        }
        requireView().findViewById<TextView>(R.id.noDataLayout).setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
        // Shown while the adapter holds at most one row, so a single remaining row still counts as
        // empty.
        requireView().findViewById<TextView>(R.id.noDataLayout).visibleOrGone(adapter.itemCount <= 1)
    }

    override fun uploadFilledTimesheet() {
        // no-op
    }

    override fun itemClicked(shiftAllData: ShiftAllData) {
        startActivity(EventDetailActivity.getIntent(requireContext(), shiftAllData.event.id, false))
    }

    override fun showNoteDialog(shiftAllData: ShiftAllData) {
        ShowNoteDialog().apply {
            shift = shiftAllData
            show(requireActivity().fragmentManager, "show_note_dialog")
        }
    }

    override fun sendStatus(shiftAllData: ShiftAllData, timesheetStatus: TimesheetStatus) {
        //no-op
    }

    override fun fillTimesheet(shiftAllData: ShiftAllData) {
        TimesheetUtils.startFillTimesheetActivity(requireContext(), shiftAllData)
    }

    override fun toFormattedDistance(distance: Double): String {
        return distanceUtils.toFormattedDistance(distance)
    }

    fun clearData() {
        // Skips the clear if the view has not yet created the adapter, which avoids touching a
        // lateinit that was never set.
        if (this::adapter.isInitialized) {
            adapter.updateItems(arrayListOf(), favourites)
            updateNoShiftsLayout()
        }
    }
}
