/*
 * Shows one day's shifts in a bottom sheet and lets the user act on them. The companion show
 * stores the day, the availability state and the substatus as arguments. onAttach reads them and
 * subscribes to the day's shifts; each result fills the list adapter, switches the two empty-state
 * layouts and redraws the calendar icon, all of which onCreateView builds. Adapter callbacks
 * return here to change a timesheet status, open event details, fill a timesheet or start an
 * upload. Upload results arrive through an observed view-model value and then reload the day,
 * offer to delete a timesheet, or show an error toast.
 */
package com.selleria.worktracker.ui.dialogs.bottomsheet

import android.content.Context
import android.graphics.Color.TRANSPARENT
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selleria.worktracker.R
import com.selleria.worktracker.io.db.data.ShiftAllData
import com.selleria.worktracker.io.db.data.TimesheetStatus
import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.interactor.FetchEventMyInteractor
import com.selleria.worktracker.io.interactor.GetAllShiftsInteractor
import com.selleria.worktracker.io.interactor.LoadSubstatusInteractor
import com.selleria.worktracker.io.interactor.PutTimesheetStatusInteractor
import com.selleria.worktracker.io.interactor.UploadFilledTimesheetsInteractor
import com.selleria.worktracker.ui.availableshifts.AvailableShiftsActivity
import com.selleria.worktracker.ui.common.calendar.enums.AvailabilityState
import com.selleria.worktracker.ui.common.icons.CalendarDayIcon
import com.selleria.worktracker.ui.dialogs.confirmation.buildUploadTimesheetErrorDialog
import com.selleria.worktracker.ui.events.detail.EventDetailActivity
import com.selleria.worktracker.ui.shifts.ShiftListViewModel
import com.selleria.worktracker.ui.shifts.ShiftsAllDataAdapter
import com.selleria.worktracker.ui.shifts.state.AdditionalFieldsToDisplay
import com.selleria.worktracker.utils.TimesheetUtils
import com.selleria.worktracker.utils.inPast
import com.selleria.worktracker.utils.visibleOrGone
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements the adapter callback, so row actions come back to this fragment; every Rx
 * subscription it makes goes into disposables.
 */
class ShiftsBottomFragment : BottomSheetDialogFragment(), ShiftsAllDataAdapter.Callback {

    private val viewModel: ShiftListViewModel by viewModel()

    private val authPrefs: AuthPrefs by inject()
    /**
     * Epoch milliseconds of the shown day, passed to java.util.Date and to the shift query; it
     * stays -1 until initArguments runs in onAttach.
     */
    var date: Long = -1L
    private val getAllShiftsInteractor: GetAllShiftsInteractor by inject()
    private val fetchEventInteractor: FetchEventMyInteractor by inject()
    private val putTimesheetStatusInteractor: PutTimesheetStatusInteractor by inject()
    private val loadSubstatusInteractor: LoadSubstatusInteractor by inject()
    /**
     * Disposed in onDetach; after that, RxJava disposes any newly added subscription at once.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()


    lateinit var availabilityState: AvailabilityState
    /**
     * These three fields and adapter are assigned only in onCreateView, so any code that touches
     * them, including the shift subscriber started in onAttach, needs the view to exist first.
     */
    lateinit var noDataLayout: View
    lateinit var calendarDayIcon: CalendarDayIcon
    lateinit var adapter: ShiftsAllDataAdapter
    /**
     * Null when show was given no substatus; it goes to the icon colour lookup and to the
     * available-shifts search.
     */
    var availabilitySubstatus: String? = null

    /**
     * Needs the arguments bundle that show builds: requireArguments throws without it, and the
     * availability cast fails if that key is missing.
     */
    private fun initArguments() {
        date = requireArguments().getLong(ARG_DATE)
        availabilityState = requireArguments().getSerializable(
            ARG_AVAILABILITY
        ) as AvailabilityState
        availabilitySubstatus = requireArguments().getString(ARG_SUBSTATUS, null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Arguments are read before subscribing because the query needs date, and since onAttach
        // precedes onCreateView, the icon drawn there also sees them.
        initArguments()
        // Each emission replaces the list; an empty list for a past day shows the plain empty
        // layout, and an empty list for today or later shows the one with a search button. For
        // example, an empty list for yesterday shows only noDataLayout.
        disposables.add(
            getAllShiftsInteractor.getData(GetAllShiftsInteractor.Params(date))
                .subscribe { shifts: List<ShiftAllData> ->
                    noDataLayout.visibleOrGone(shifts.isEmpty() && date.inPast())
                    requireView().findViewById<LinearLayout>(R.id.noDataLayoutWithSearch)
                        .visibleOrGone(shifts.isEmpty() && !date.inPast())
                    updateCalendarIcon(shifts)
                    adapter.updateItems(shifts, emptyList())
                }
        )
    }

    override fun onDetach() {
        super.onDetach()
        disposables.dispose()
    }

    /**
     * Chooses one status for the icon by precedence: ASSIGNED beats APPLIED, which beats NOTIFIED,
     * and other statuses are ignored. APPLIED, ASSIGNED, APPLIED gives ASSIGNED; APPLIED alone
     * gives APPLIED; null or an empty list keeps NOTIFIED.
     */
    private fun updateCalendarIcon(data: List<ShiftAllData>?) {
        var timesheetStatus = TimesheetStatus.NOTIFIED
        if (data != null) {
            for (shiftAllData in data) {
                if (shiftAllData.timesheetStatus == TimesheetStatus.APPLIED
                    && timesheetStatus != TimesheetStatus.ASSIGNED
                ) {
                    timesheetStatus = TimesheetStatus.APPLIED
                } else if (shiftAllData.timesheetStatus == TimesheetStatus.ASSIGNED) {
                    timesheetStatus = TimesheetStatus.ASSIGNED
                }
            }
        }
        calendarDayIcon.setDate(Date(date))
        // The colour is looked up from both the state and the substatus.
        calendarDayIcon.setAvailabilityStatus(
            availabilityState,
            loadSubstatusInteractor.getColor(availabilityState, availabilitySubstatus)
        )
        calendarDayIcon.setTimesheetStatus(timesheetStatus)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View = inflater.inflate(R.layout.bottom_sheet_shifts, container, false)
        val rv = rootView.findViewById<RecyclerView>(R.id.notificationList)
        noDataLayout = rootView.findViewById(R.id.noDataLayout)
        calendarDayIcon = rootView.findViewById(R.id.calendarDayIcon)
        // Draws the day and availability with the default NOTIFIED status, so the icon is complete
        // before the first shift list arrives.
        updateCalendarIcon(null)
        rv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The pay-rate and sublocation profile flags are read once here and fixed for this
        // adapter.
        adapter = ShiftsAllDataAdapter(
            this, AdditionalFieldsToDisplay(
                authPrefs.profileData.payRateInApp,
                authPrefs.profileData.displaySublocation
            )
        )
        adapter.withEventHeaders = true
        adapter.fillTimesheets = true
        rv.adapter = adapter
        // Opens the available-shifts search for the same day and substatus.
        rootView.findViewById<FrameLayout>(R.id.button_search_available_shifts)
            .setOnClickListener {
                startActivity(
                    AvailableShiftsActivity.getIntent(requireContext(), date,
                        availabilitySubstatus)
                )
            }
        // Clear the bottom sheet container background once the view is attached
        rootView.post {
            ((rootView.parent) as View).setBackgroundColor(TRANSPARENT)
        }
        // The observer is bound to viewLifecycleOwner, so results stop arriving once the view is
        // destroyed.
        registerEvents()
        return rootView
    }

    private fun registerEvents() {
        viewModel.uploadFilledTimesheetsResult.observe(
            viewLifecycleOwner,
            this::observeUploadFilledTimesheetResult
        )
    }

    private fun observeUploadFilledTimesheetResult(result: UploadFilledTimesheetsInteractor.UploadFilledTimesheetsResult) {
        // computeResult selects one of three outcomes.
        when (result.computeResult()) {
            UploadFilledTimesheetsInteractor.UploadFilledTimesheetsResult.UploadResult.Success -> {
                // On success the day is queried again exactly as in onAttach, so the list, the
                // empty layouts and the icon show the uploaded state.
                disposables.add(
                    getAllShiftsInteractor.getData(GetAllShiftsInteractor.Params(date)).subscribe { shifts: List<ShiftAllData> ->
                        noDataLayout.visibleOrGone(shifts.isEmpty() && date.inPast())
                        requireView().findViewById<LinearLayout>(R.id.noDataLayoutWithSearch)
                            .visibleOrGone(shifts.isEmpty() && !date.inPast())
                        updateCalendarIcon(shifts)
                        adapter.updateItems(shifts, emptyList())
                    }
                )
            }
            UploadFilledTimesheetsInteractor.UploadFilledTimesheetsResult.UploadResult.WithDeletionPopup -> {
                val filledTimesheet = result.filledTimesheet
                // Without a filled timesheet there is nothing to offer for deletion, so this
                // outcome is dropped silently.
                if (filledTimesheet != null) {
                    requireContext().buildUploadTimesheetErrorDialog(filledTimesheet)
                        .run {
                            // Confirming deletes by the filled timesheet's id through the view
                            // model.
                            setConfirmationDialogListener {
                                viewModel.deleteTimesheet(viewModel, filledTimesheet.filledTimesheet.timesheetId)
                            }
                            show(childFragmentManager, null)
                        }
                }
            }
            UploadFilledTimesheetsInteractor.UploadFilledTimesheetsResult.UploadResult.Failed -> {
                // incorrectResponse selects a fixed message; otherwise the server's error text is
                // inserted into the format string.
                val errorMessage = if (result.incorrectResponse) {
                    getString(R.string.error_fill_timesheet_false)
                } else {
                    getString(R.string.error_fill_timesheet_server_error, result.errorMessage)
                }
                Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Sends the chosen status for the row's shift, event and timesheet. On success it re-fetches
     * the event and clears the row's progress afterwards; on failure it clears the progress at
     * once and shows the server error.
     */
    override fun sendStatus(shiftAllData: ShiftAllData, timesheetStatus: TimesheetStatus) {
        disposables.add(
            putTimesheetStatusInteractor
                .single(
                    PutTimesheetStatusInteractor.Params(
                        shiftAllData.shift, shiftAllData.event,
                        shiftAllData.timesheet, timesheetStatus
                    )
                )
                .subscribe { networkResult ->
                    if (networkResult.isSuccessful()) {
                        disposables.add(
                            fetchEventInteractor.single(FetchEventMyInteractor.Params(shiftAllData.event.id))
                                .subscribe {
                                    // Progress is cleared 700 milliseconds after the event
                                    // re-fetch emits, not when the status call returns.
                                    Handler().postDelayed({
                                        adapter.updateProgress(shiftAllData.shift.id, false)
                                    }, 700)
                                }
                        )
                    } else {
                        adapter.updateProgress(shiftAllData.shift.id, false)
                        // context is null once the fragment is detached; the toast is then
                        // skipped, but the progress is still cleared above.
                        context?.run {
                            Toast.makeText(
                                this,
                                networkResult.error?.errorMessage,
                                LENGTH_SHORT
                            ).show()
                        }
                    }
                }
        )
    }

    override fun itemClicked(shiftAllData: ShiftAllData) {
        startActivity(EventDetailActivity.getIntent(requireContext(), shiftAllData.event.id))
    }

    override fun showNoteDialog(shiftAllData: ShiftAllData) {
        // No note dialog is shown here; this opens event details, the same as tapping a row.
        itemClicked(shiftAllData)
    }

    override fun fillTimesheet(shiftAllData: ShiftAllData) {
        TimesheetUtils.startFillTimesheetActivity(requireContext(), shiftAllData)
    }

    override fun uploadFilledTimesheet() {
        viewModel.uploadFilledTimesheet(viewModel)
    }

    companion object {

        private const val TAG = "ShiftsBottomFragment"

        private const val ARG_DATE = "arg_date"
        private const val ARG_AVAILABILITY = "arg_availability"
        private const val ARG_SUBSTATUS = "arg_substatus"

        fun show(
            fragmentManager: FragmentManager,
            date: Long,
            availabilityState: AvailabilityState,
            substatus: String?
        ) {
            // Does nothing if a fragment with TAG is already in this manager, so repeated calls
            // open only one sheet.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                ShiftsBottomFragment().apply {
                    arguments = Bundle().apply {
                        putLong(ARG_DATE, date)
                        putSerializable(ARG_AVAILABILITY, availabilityState)
                        // Stored with putSerializable, yet a String value reads back through
                        // getString in initArguments, and null stays null.
                        putSerializable(ARG_SUBSTATUS, substatus)
                    }
                }.show(fragmentManager, TAG)
            }
        }
    }
}
