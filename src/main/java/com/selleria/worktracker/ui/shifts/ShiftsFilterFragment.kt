/*
 * Shows the user's shifts as a list in one of two tabs and lets them change shift statuses, fill
 * timesheets and upload them. The tab kind is passed in the fragment's arguments. In onCreate it
 * picks the adapter's starting status filters, and in onInitViews it decides whether the filter
 * buttons are shown and wired. Shift data is loaded from ShiftListViewModel on each resume and
 * pushed into ShiftsAllDataAdapter. The adapter calls back into this fragment through
 * ShiftsAllDataAdapter.Callback for clicks, status changes and timesheet actions. Rx subscriptions
 * are collected in one CompositeDisposable and cleared on pause, so they only live while the
 * fragment is resumed.
 */
package com.selleria.worktracker.ui.shifts

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selleria.worktracker.R
import com.selleria.worktracker.io.db.data.ShiftAllData
import com.selleria.worktracker.io.db.data.TimesheetStatus
import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.interactor.FetchEventMyInteractor
import com.selleria.worktracker.io.interactor.PutTimesheetStatusInteractor
import com.selleria.worktracker.io.interactor.UploadFilledTimesheetsInteractor.UploadFilledTimesheetsResult
import com.selleria.worktracker.io.interactor.UploadFilledTimesheetsInteractor.UploadFilledTimesheetsResult.UploadResult
import com.selleria.worktracker.ui.dialogs.ShowNoteDialog
import com.selleria.worktracker.ui.dialogs.confirmation.buildUploadTimesheetErrorDialog
import com.selleria.worktracker.ui.events.detail.EventDetailActivity
import com.selleria.worktracker.ui.shifts.state.AdditionalFieldsToDisplay
import com.selleria.worktracker.utils.TimesheetUtils
import com.selleria.worktracker.utils.visibleOrGone
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.shifts_tab_filter.view.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShiftsFilterFragment : Fragment(), ShiftsAllDataAdapter.Callback {

    companion object {
        /**
         * Alpha given to a filter button whose status is switched off; a button whose status is on
         * gets full opacity (1.0).
         */
        private const val FILTER_FADE: Float = 0.2f

        private const val ARG_CONTENT = "arg_content"

        /**
         * The tab kind travels as a Serializable argument, so onCreate can read it back after the
         * fragment is recreated.
         */
        fun getInstance(content: ShiftTab): ShiftsFilterFragment =
            ShiftsFilterFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_CONTENT, content)
                }
            }
    }

    private val viewModel by viewModel<ShiftListViewModel>()
    private val fetchEventInteractor by inject<FetchEventMyInteractor>()
    private val putTimesheetStatusInteractor by inject<PutTimesheetStatusInteractor>()
    private val authPrefs by inject<AuthPrefs>()

    private val disposables = CompositeDisposable()

    lateinit var adapter: ShiftsAllDataAdapter
    lateinit var content: ShiftTab

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no argument the tab falls back to DIARY.
        content = (arguments?.getSerializable(ARG_CONTENT) as ShiftTab?) ?: ShiftTab.DIARY

        // Both tabs start with ASSIGNED. The FILTERS tab also starts with APPLIED, PENDING and
        // NOTIFIED, so a DIARY tab begins by showing assigned shifts only.
        val filterList = mutableListOf(TimesheetStatus.ASSIGNED)

        if (content == ShiftTab.FILTERS) filterList.addAll(listOf(
            TimesheetStatus.APPLIED, TimesheetStatus.PENDING, TimesheetStatus.NOTIFIED
        ))

        // The adapter is built in onCreate rather than onViewCreated, so its filters and items
        // outlive a recreated view. The fill-timesheet flag is read only once, here.
        adapter = ShiftsAllDataAdapter(
            this,
            AdditionalFieldsToDisplay(
                authPrefs.getProfileData().payRateInApp,
                authPrefs.getProfileData().displaySublocation
            )
        ).apply {
            withDateHeaders = true
            withEventHeaders = true
            withTodaySeparator = true
            this.filterList = filterList
            fillTimesheets = viewModel.isFillTimesheetEnabled()
        }
    }

    private fun registerEvents() {
        // Uses viewLifecycleOwner, so this must run after the view exists; onViewCreated calls it.
        viewModel.uploadFilledTimesheetsResult.observe(viewLifecycleOwner, this::observeUploadTimesheetResult)
    }

    private fun observeUploadTimesheetResult(result: UploadFilledTimesheetsResult) {
        when (result.computeResult()) {
            UploadResult.Success -> {
                // After a successful upload the whole shift list is reloaded. The subscription
                // joins the shared disposables, so it ends on the next pause.
                viewModel.loadShiftsAllData().subscribe { data -> updateShifts(data) }.let(::addDisposables)
            }
            UploadResult.WithDeletionPopup -> {
                // The dialog is shown only when the result carries the filled timesheet.
                // Confirming the dialog deletes that timesheet by its id.
                result.filledTimesheet?.let { dto ->
                    val dialog = buildUploadTimesheetErrorDialog(requireContext(), dto)
                    dialog.setConfirmationDialogListener { viewModel.deleteTimesheet(this.viewModel, dto.filledTimesheet.timesheetId) }
                    dialog.show(childFragmentManager, null)
                }
            }
            UploadResult.Failed -> {
                // The failure message depends on incorrectResponse: a fixed text when it is set,
                // otherwise the server's error message put into a format string.
                val errorMessage = if (result.incorrectResponse)
                    getString(R.string.error_fill_timesheet_false)
                else
                    getString(R.string.error_fill_timesheet_server_error, result.errorMessage)
                Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.shifts_tab_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitViews()
        registerEvents()
    }

    private fun onInitViews() {
        view!!.shiftsList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view!!.shiftsList.adapter = adapter
        // The filter bar is visible only on the FILTERS tab.
        visibleOrGone(view!!.filterBox, content == ShiftTab.FILTERS)

        // ShiftTab has only two values, so the buttons are wired only on the FILTERS tab. The
        // pending button toggles both NOTIFIED and PENDING together.
        if (content != ShiftTab.DIARY) {
            view!!.filterApplied.setOnClickListener { switchFilter(TimesheetStatus.APPLIED) }
            view!!.filterAssigned.setOnClickListener { switchFilter(TimesheetStatus.ASSIGNED) }
            view!!.filterRejected.setOnClickListener { switchFilter(TimesheetStatus.REJECTED) }
            view!!.filterCancelled.setOnClickListener { switchFilter(TimesheetStatus.CANCELLED) }
            view!!.filterPending.setOnClickListener {
                switchFilter(
                    TimesheetStatus.NOTIFIED,
                    TimesheetStatus.PENDING
                )
            }

            updateFilterButtons()
        }
    }

    private fun updateShifts(data: List<ShiftAllData>) {
        // An empty adapter marks the first load. Only then does the list jump to the separator
        // position, so later reloads keep the user's scroll position.
        val firstLoad: Boolean = adapter.itemCount == 0
        adapter.updateItems(data, emptyList())
        if (firstLoad) view!!.shiftsList.scrollToPosition(adapter.getSeparatorPosition())
        updateNoShiftsLayout()
    }

    private fun updateFilterButtons() {
        view!!.filterApplied.alpha = if (adapter.isFilterOn(TimesheetStatus.APPLIED)) 1.0f else FILTER_FADE
        view!!.filterAssigned.alpha = if (adapter.isFilterOn(TimesheetStatus.ASSIGNED)) 1.0f else FILTER_FADE
        view!!.filterCancelled.alpha = if (adapter.isFilterOn(TimesheetStatus.CANCELLED)) 1.0f else FILTER_FADE
        view!!.filterRejected.alpha = if (adapter.isFilterOn(TimesheetStatus.REJECTED)) 1.0f else FILTER_FADE
        // The pending button is lit when either PENDING or NOTIFIED is on, matching the pair it
        // toggles in onInitViews.
        view!!.filterPending.alpha =
            if (adapter.isFilterOn(TimesheetStatus.PENDING) || adapter.isFilterOn(TimesheetStatus.NOTIFIED)) 1.0f
            else FILTER_FADE
    }

    private fun switchFilter(vararg statuses: TimesheetStatus) {
        // Remember the date at the top of the list so it stays in view after filtering
        val firstVisibleItemPosition = (view!!.shiftsList.layoutManager as LinearLayoutManager)
            .findFirstCompletelyVisibleItemPosition()
        // Reads the adapter before the filter changes, while the saved position still refers to
        // the old rows.
        val firstVisibleDate = adapter.getDateByPosition(firstVisibleItemPosition)
        adapter.switchFilter(*statuses)
        updateFilterButtons()
        updateNoShiftsLayout()
        // Scrolling is posted so it runs after the list has laid out the newly filtered rows. The
        // date's new position is looked up only then.
        view!!.shiftsList.post {
            (view!!.shiftsList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                adapter.getPositionByDate(firstVisibleDate), 0
            )
        }
    }

    private fun updateNoShiftsLayout() {
        // The empty-state layout appears when the adapter holds one row or none, so a single
        // remaining row also counts as empty.
        visibleOrGone(view!!.noDataLayout, adapter.itemCount <= 1)
    }

    override fun itemClicked(shiftAllData: ShiftAllData) {
        startActivity(EventDetailActivity.getIntent(requireContext(), shiftAllData.event.id))
    }

    override fun sendStatus(shiftAllData: ShiftAllData, timesheetStatus: TimesheetStatus) {
        // Only this outer subscription is added to the disposables directly; the nested fetch
        // below goes through addDisposables.
        disposables.add(putTimesheetStatusInteractor.single(
            PutTimesheetStatusInteractor.Params(
                shiftAllData.shift,
                shiftAllData.event,
                shiftAllData.timesheet,
                timesheetStatus
            )
        )
            .subscribe { result ->
                if (result.isSuccessful()) {
                    // After the status is accepted, the event is fetched again. The row's progress
                    // is switched off 700 ms after the fetch completes, rather than right away.
                    fetchEventInteractor.single(FetchEventMyInteractor.Params(shiftAllData.event.id))
                        .subscribe { _ ->
                            Handler().postDelayed({
                                adapter.updateProgress(shiftAllData.shift.id, false)
                            }, 700)
                        }.let(::addDisposables)
                } else {
                    // On failure, progress stops at once and the error text from the result is
                    // shown.
                    adapter.updateProgress(shiftAllData.shift.id, false)
                    Toast.makeText(context, result.error?.errorMessage, Toast.LENGTH_SHORT).show()
                }
            })
    }

    override fun uploadFilledTimesheet() {
        viewModel.uploadFilledTimesheet(viewModel)
    }

    override fun showNoteDialog(shiftAllData: ShiftAllData) {
        val dialog = ShowNoteDialog().apply { shift = shiftAllData }
        // Shown through the activity's framework fragmentManager, not childFragmentManager as the
        // upload error dialog uses. Nothing is shown if the fragment is detached.
        activity?.let { dialog.show(it.fragmentManager, "show_note_dialog") }
    }

    override fun fillTimesheet(shiftAllData: ShiftAllData) {
        TimesheetUtils.startFillTimesheetActivity(requireContext(), shiftAllData)
    }

    override fun onPause() {
        super.onPause()
        // clear() disposes the current subscriptions but keeps the container usable, so onResume
        // can add new ones.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Data is reloaded on every resume, for example after returning from the fill-timesheet or
        // event-detail screens.
        viewModel.loadShiftsAllData().subscribe(this::updateShifts).let(::addDisposables)
    }

    private fun addDisposables(disposable: Disposable) {
        this.disposables.add(disposable)
    }

    /**
     * DIARY shows the list with no filter bar. FILTERS also shows the status filter buttons and
     * starts with more statuses enabled.
     */
    enum class ShiftTab {
        DIARY,
        FILTERS
    }
}
