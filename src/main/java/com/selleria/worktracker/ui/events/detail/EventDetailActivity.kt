/*
 * Shows one event's details (name, date range, organisation, location with a map pin, notes and a
 * call button) above a list of its shifts, where the user can send timesheet statuses and fill or
 * upload timesheets. Event data arrives from the view model as a stream, and each emitted event
 * goes through updateEvent, which redraws the header, marks pending timesheets as notified and
 * rebuilds the shift list. The eventMy flag read from the intent picks which load path is used,
 * sets the adapter's withNoButton, and is passed to every status send. Adapter callbacks lead back
 * into the view model, and their results reload the event and clear the row's progress indicator.
 */
package com.selleria.worktracker.ui.events.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.selleria.worktracker.R
import com.selleria.worktracker.fcm.analytics.AnalyticsEvents
import com.selleria.worktracker.io.db.data.EventAllData
import com.selleria.worktracker.io.db.data.ShiftAllData
import com.selleria.worktracker.io.db.data.TimesheetStatus
import com.selleria.worktracker.io.interactor.LoadEventAllDataInteractor
import com.selleria.worktracker.io.interactor.UploadFilledTimesheetsInteractor.UploadFilledTimesheetsResult
import com.selleria.worktracker.io.interactor.UploadFilledTimesheetsInteractor.UploadFilledTimesheetsResult.UploadResult
import com.selleria.worktracker.ui.common.BaseActivity
import com.selleria.worktracker.ui.dialogs.ShowNoteDialog
import com.selleria.worktracker.ui.dialogs.ShowPhoneDialog
import com.selleria.worktracker.ui.dialogs.confirmation.buildUploadTimesheetErrorDialog
import com.selleria.worktracker.ui.mapper.ShiftAllDataMapper
import com.selleria.worktracker.ui.shifts.ShiftsAllDataAdapter
import com.selleria.worktracker.ui.shifts.state.AdditionalFieldsToDisplay
import com.selleria.worktracker.utils.BuildUtils
import com.selleria.worktracker.utils.TimesheetUtils
import com.selleria.worktracker.utils.Units
import com.selleria.worktracker.utils.toFormattedDate
import com.selleria.worktracker.utils.visibleOrGone
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_event_detail.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class EventDetailActivity : BaseActivity(), OnMapReadyCallback, ShiftsAllDataAdapter.Callback {

    companion object {

        /**
         * eventMy defaults to true here, which matches the default used when onInitFromIntent
         * reads it back.
         */
        fun getIntent(context: Context, eventId: Long, eventMy: Boolean = true) =
                Intent(context, EventDetailActivity::class.java).apply {
                    putExtra(EVENT_ID_TAG, eventId)
                    putExtra(EVENT_MY_TAG, eventMy)
                }

        const val EVENT_ID_TAG = "com.selleria.worktracker.ui.eventdetail.event_id"
        const val EVENT_MY_TAG = "com.selleria.worktracker.ui.eventdetail.event_my"

    }

    /**
     * Null until onMapReady runs. While it is null, updateEvent skips the marker and camera calls,
     * so an event drawn before the map is ready gets no pin until the next emission.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Kept so the previous pin is removed before a new one is added on each redraw.
     */
    private var mapMarker: Marker? = null

    /**
     * Holds the event most recently drawn by updateEvent.
     */
    private var eventAllData: EventAllData? = null

    private val viewModel by viewModel<EventDetailViewModel>()

    private lateinit var adapter: ShiftsAllDataAdapter

    /**
     * Stays -1 when the intent carries no id. That value is still used for loading and appears in
     * the cancellation message.
     */
    private var eventId: Long = -1L

    private var eventMy = true

    override fun onSetContentView(): Int = R.layout.activity_event_detail

    override fun initDisposables() {
        refreshEvent()
    }

    override fun onInitFromIntent(intent: Intent) {
        eventId = intent.getLongExtra(EVENT_ID_TAG, -1L)
        eventMy = intent.getBooleanExtra(EVENT_MY_TAG, true)
    }

    override fun onInitViews(savedInstanceState: Bundle?) {
        initToolbar()
        initMap()
        list.layoutManager = LinearLayoutManager(this)
        adapter = ShiftsAllDataAdapter(this,
                AdditionalFieldsToDisplay(authPrefs.profileData.payRateInApp, authPrefs.profileData.displaySublocation))
        adapter.withDateHeaders = true
        adapter.itemClickable = false
        adapter.fillTimesheets = true
        // withNoButton follows eventMy, so its value depends on which kind of event was opened.
        adapter.withNoButton = eventMy
        list.adapter = adapter
        // The spinner stays on until the first updateEvent call hides it.
        showLoading(true)
    }

    /**
     * Uses the platform fragment manager, and the map is delivered later through onMapReady.
     */
    private fun initMap() {
        (fragmentManager.findFragmentById(R.id.mapView) as MapFragment).getMapAsync(this)
    }

    private fun initToolbar() {
        setSupportActionBar(eventDetailToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun initObservers() {
        viewModel.uploadFilledTimesheetsResult.observe(this, ::observeUploadTimesheetResult)
    }

    private fun observeUploadTimesheetResult(result: UploadFilledTimesheetsResult) {
        // Success reloads the whole event. WithDeletionPopup offers deletion only when a filled
        // timesheet is attached. Failed shows a toast, and any other result is ignored.
        when (result.computeResult()) {
            UploadResult.Success -> refreshEvent()
            UploadResult.WithDeletionPopup -> {
                result.filledTimesheet?.let { filledTimesheet ->
                    buildUploadTimesheetErrorDialog(applicationContext, filledTimesheet)
                        .apply {
                            setConfirmationDialogListener(
                                { viewModel.deleteTimesheet(viewModel, filledTimesheet.filledTimesheet.timesheetId) })
                        }
                        .show(supportFragmentManager, null)
                }
            }
            UploadResult.Failed -> {
                (if (result.incorrectResponse) {
                    getString(R.string.error_fill_timesheet_false)
                } else {
                    getString(R.string.error_fill_timesheet_server_error, result.errorMessage)
                }).let { message ->
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                }
            }
            else -> {}
        }
    }

    private fun refreshEvent() {
        if (eventMy) {
            // For own events, the first item of a non-empty list is drawn. An empty list closes
            // the screen only once the load state reports finished, so empty emissions that arrive
            // earlier are ignored.
            addDisposables(
                viewModel.loadEventMyAllData(eventId)
                    .subscribe {
                        when {
                            it.data.isNotEmpty() -> updateEvent(it.data[0])
                            it.state.isFinished() -> {
                                showError("This shift was cancelled (id $eventId)")
                                AnalyticsEvents.logEventWithEventId("event_detail_issue_no_event", eventId)
                                finish()
                            }
                        }
                    })
        } else {
            // The observeOn puts emissions on the main thread, and the redraw is then posted to a
            // later turn of the main looper.
            addDisposables(
                viewModel.loadEventAllData(eventId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { (state, data) ->
                        if (data != null) {
                            Handler().post { updateEvent(data) }
                        } else if (state == LoadEventAllDataInteractor.State.FINISHED) {
                            showError("This shift was cancelled (id $eventId)")
                            AnalyticsEvents.logEventWithEventId("event_detail_issue_no_event", eventId)
                            finish()
                        }
                    })
        }
    }

    /**
     * Used after a successful status send. This subscription only clears the row's spinner and
     * never calls updateEvent itself.
     */
    private fun refreshEvent(shiftId: Long) {
        addDisposables(
            if (eventMy) {
                viewModel.updateEvent(eventId)
                    .subscribe { refreshEventSubscribe(shiftId) }
            } else {
                viewModel.loadEventAllData(eventId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { _ -> refreshEventSubscribe(shiftId) }
            }
        )
    }

    private fun refreshEventSubscribe(shiftId: Long) {
        // The spinner on the shift row is cleared 700 ms after the reload emits, not immediately.
        Handler().postDelayed({ adapter.updateProgress(shiftId, false) }, 700L)
    }

    /**
     * checkPendingTimesheet runs before the new data is cached or drawn.
     */
    private fun updateEvent(eventAllData: EventAllData) {
        showLoading(false)

        checkPendingTimesheet(eventAllData)

        this.eventAllData = eventAllData
        with(eventAllData.event) {

            eventDetailToolbar.findViewById<TextView>(R.id.title).text = name

            // Event date
            if (dateFrom == dateTo) {
                eventDate.text = dateFrom.toFormattedDate()
            } else {
                eventDate.text = String.format(Locale.getDefault(), "%s - %s", dateFrom.toFormattedDate(), dateTo.toFormattedDate())
            }
        }

        organizationName.text = eventAllData.organization.name

        eventAllData.orgLocation?.let {

            city.text = it.name
            val locationType = it.locationType
            // When a location type is present the city reads "name - type", for example "Leeds -
            // Warehouse"; otherwise it shows just the name.
            if (locationType != null) {
                city.text = String.format(Locale.getDefault(), "%s - %s", it.name, locationType)
            }
            // Null parts are dropped and the rest are joined with ", ". For example, street "High
            // St", town null, county "Kent", postcode null gives "High St, Kent".
            address.text = listOfNotNull(it.streetName, it.town, it.county, it.postCode).joinToString()
            // The old pin is replaced and the camera is centred on the new one. newLatLng keeps
            // the current zoom.
            if (it.mapLat != null && it.mapLng != null) {
                mapMarker?.remove()
                mapMarker = googleMap?.addMarker(MarkerOptions().position(LatLng(it.mapLat!!, it.mapLng!!))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.pinpoint)))

                googleMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(it.mapLat!!, it.mapLng!!)))
            }
        }

        floatingBtnCall.visibleOrGone(viewModel.profileData.companyPhoneNumber.isNotEmpty())

        notesLayout.visibleOrGone(eventAllData.event.notes.isNotEmpty())

        notes.text = eventAllData.event.notes

        if (BuildUtils.isBondApp()) {
            val firstRoleName = eventAllData.shifts.getOrNull(0)?.roleName
            // true when every shift has the same role as the first one
            val sameRoleName = eventAllData.shifts.firstOrNull { it.roleName != firstRoleName } == null
            adapter.withRoleName = !sameRoleName
            if (sameRoleName && firstRoleName != null) {
                roleName.visibility = View.VISIBLE
                roleName.text = firstRoleName
            } else {
                roleName.visibility = View.GONE
            }
        }

        val shifts = ShiftAllDataMapper.mapToList(eventAllData)
        // The second list passed to the adapter is always empty here.
        adapter.updateItems(shifts, listOf())
        // An empty result only shows a toast and logs an analytics event; the screen stays open.
        if (shifts.isEmpty()) {
            Toast.makeText(this, getString(R.string.message_no_shifts_specialisation), Toast.LENGTH_LONG).show()
            AnalyticsEvents.logEventWithEventId("event_detail_issue_no_shifts", eventAllData.event.id)
        }

    }

    /**
     * Each timesheet still PENDING gets a NOTIFIED send, with a null shift, on every updateEvent
     * call. Repeated emissions therefore send again while the status stays pending. These
     * subscriptions go straight into disposables rather than through addDisposables.
     */
    private fun checkPendingTimesheet(eventAllData: EventAllData) {
        eventAllData.timesheets.filter { it.timesheetStatus == TimesheetStatus.PENDING.status }.forEach { ts ->
            disposables.add(viewModel.sendTimesheetStatus(null, eventAllData.event, ts, TimesheetStatus.NOTIFIED, eventMy)
                .subscribe())
        }
    }

    /**
     * Does nothing when there is no company phone. If starting the dial intent throws, the number
     * is shown in a dialog instead.
     */
    fun onEventIconClick(v: View) {
        val phone = viewModel.profileData.companyPhoneNumber
        if (phone.isEmpty()) {
            return
        }
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.fromParts("tel", phone, null)
        try {
            startActivity(callIntent)
        } catch (e: Exception) {
            ShowPhoneDialog.show(supportFragmentManager, phone)
        }
    }

    override fun onMapReady(map: GoogleMap?) {
        googleMap = map
        // Scrolling is disabled, and 26dp is converted to pixels for the bottom padding.
        googleMap?.uiSettings?.isScrollGesturesEnabled = false
        googleMap?.setPadding(0, 0, 0, Units.pxFromDp(this, 26f).toInt())
    }

    /**
     * Left empty because the adapter is built with itemClickable = false.
     */
    override fun itemClicked(item: ShiftAllData) {
    }

    /**
     * On success the event is reloaded and the row's spinner is cleared after the delay. On
     * failure the spinner is cleared at once and the server's error message is shown.
     */
    override fun sendStatus(data: ShiftAllData, status: TimesheetStatus) {
        addDisposables(viewModel.sendTimesheetStatus(data.shift, data.event, data.timesheet, status, eventMy)
            .subscribe { result ->
                if (result.isSuccessful()) {
                    refreshEvent(data.shift.id)
                } else {
                    adapter.updateProgress(data.shift.id, false)
                    showError(result.error?.errorMessage)
                }
            })
    }

    override fun showNoteDialog(item: ShiftAllData) {
        ShowNoteDialog().apply {
            shift = item
            // Shown through the platform fragment manager, unlike the upload error dialog, which
            // uses supportFragmentManager.
            show(this@EventDetailActivity.fragmentManager, "show_note_dialog")
        }
    }

    /**
     * Hands the selected shift data to TimesheetUtils, which starts the fill screen.
     */
    override fun fillTimesheet(data: ShiftAllData) = TimesheetUtils.startFillTimesheetActivity(this, data)

    /**
     * The upload's outcome comes back through the uploadFilledTimesheetsResult observer.
     */
    override fun uploadFilledTimesheet() = viewModel.uploadFilledTimesheet()
}
