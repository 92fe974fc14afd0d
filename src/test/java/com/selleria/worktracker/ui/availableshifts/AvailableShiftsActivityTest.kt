/*
 * Drives the available shifts search screen. start() pushes the worker's compliance expiry 30 days
 * ahead, logs in, stores the roles, opens the activity and waits until the role filter buttons
 * exist. Tests then pick filter buttons or dates, run the search, and read the results through the
 * adapter's view types and item ids. They also check navigation, row rebinding and which layouts
 * are hidden. The expired-compliance and no-substatus tests skip start() so the screen sees the
 * backend's stored compliance or another company's login.
 */
package com.selleria.worktracker.ui.availableshifts

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selleria.worktracker.AppTest
import com.selleria.worktracker.R
import com.selleria.worktracker.io.interactor.FetchProfileInteractor
import com.selleria.worktracker.io.interactor.FetchRolesInteractor
import com.selleria.worktracker.io.interactor.LoginInteractor
import com.selleria.worktracker.ui.availableshifts.dialogs.DatePickerDialog
import com.selleria.worktracker.ui.compliance.view.ComplianceActivity
import com.selleria.worktracker.ui.events.detail.EventDetailActivity
import com.selleria.worktracker.utils.toFormattedDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class AvailableShiftsActivityTest : AppTest() {

    private lateinit var activity: AvailableShiftsActivity

    /**
     * A getter rather than a stored field, because activity is assigned only when a test opens the
     * screen.
     */
    private val list get() = activity.findViewById<RecyclerView>(R.id.shiftsList)

    private fun day(offset: Long) = LocalDate.now().plusDays(offset).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    private fun open(intent: Intent = AvailableShiftsActivity.getIntent(context)) {
        activity = Robolectric.buildActivity(AvailableShiftsActivity::class.java, intent).setup().get()
    }

    /** The worker's compliance runs a month more; the roles are stored as the dashboard does at start. */
    private fun start(intent: Intent = AvailableShiftsActivity.getIntent(context)) {
        synchronized(backend.state()) {
            // LocalDate.toString gives ISO yyyy-MM-dd, so compliance 12 is stored as expiring 30
            // days from today. This runs before login, so the fetched profile sees the new expiry.
            backend.state().compliance.single { it.co_compliance_id == 12L }.expiry_date = LocalDate.now().plusDays(30).toString()
        }
        loginWorker()
        get<FetchRolesInteractor>().single(FetchRolesInteractor.Params(null)).await()
        open(intent)
        // The Bar Staff button appears only once the stored roles have been turned into filter
        // buttons.
        waitFor { buttons().any { it.text == "Bar Staff" } }
    }

    /**
     * Collects Buttons depth-first from the filter layout. button() then uses single, so it fails
     * if a label is missing or appears twice.
     */
    private fun buttons(view: View = activity.findViewById(R.id.filter_layout)): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun button(text: String) = buttons().single { it.text == text }

    /** The shifts the results show (view type 1 is ShiftsAllDataAdapter's shift row, its id the shift's). */
    private fun shownShifts(): List<Long> =
        list.adapter!!.let { a -> (0 until a.itemCount).filter { a.getItemViewType(it) == 1 }.map { a.getItemId(it) }.sorted() }

    @Test
    fun aDayAndARoleFindTheirOpenShiftsAndAResultOpensItsEvent() {
        start()
        button(context.getString(R.string.tomorrow)).performClick()
        button("Bar Staff").performClick()
        activity.findViewById<View>(R.id.filter_button).performClick()
        // Tomorrow together with the Bar Staff role matches only shift 211.
        waitFor { shownShifts() == listOf(211L) }
        assertTrue(list.isShown)
        // Running the filter collapses the filter content and shows the result list.
        assertFalse(activity.findViewById<View>(R.id.filter_content).isShown)

        // Idling runs the pending layout, so findViewHolderForItemId can find the bound holder for
        // shift 211.
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForItemId(211L)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(EventDetailActivity::class.java.name, next.component!!.className)
        // The result opens its event, 21, with the "my" flag false, because it is an open shift
        // rather than one of the worker's own.
        assertEquals(21L, next.getLongExtra(EventDetailActivity.EVENT_ID_TAG, 0))
        assertFalse(next.getBooleanExtra(EventDetailActivity.EVENT_MY_TAG, true))
    }

    @Test
    fun aDateRangeAndASubstatusNarrowTheSearchAndKeywordsTheResults() {
        // The intent's date and substatus key preselect the Tomorrow date button and the Morning
        // period.
        start(AvailableShiftsActivity.getIntent(context, day(1), "morning"))
        assertTrue(button(context.getString(R.string.tomorrow)).isSelected && button("Morning").isSelected)

        activity.findViewById<View>(R.id.date_to_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DatePickerDialog>().single()
        val to = LocalDate.now().plusDays(3)
        // DatePicker months are zero-based, hence monthValue - 1 for a date three days ahead.
        dialog.requireView().findViewById<DatePicker>(R.id.date_picker).updateDate(to.year, to.monthValue - 1, to.dayOfMonth)
        dialog.requireView().findViewById<View>(R.id.positive_button).performClick()
        assertEquals(day(3).toFormattedDate(), activity.findViewById<TextView>(R.id.date_to_button).text.toString())

        activity.findViewById<View>(R.id.filter_button).performClick()
        // From tomorrow to three days ahead, in the morning, the search finds shifts 211, 212 and
        // 241.
        waitFor { shownShifts() == listOf(211L, 212L, 241L) }
        // The keyword filters the results already loaded, with no wait, leaving only the shift
        // that matches "tech".
        activity.findViewById<EditText>(R.id.searchKeywords).setText("tech")
        assertEquals(listOf(241L), shownShifts())
    }

    @Test
    fun theResultRowsKeepTheirOwnIdsAndAReboundRowHidesTheFieldsItsShiftLacks() {
        synchronized(backend.state()) {
            // a shift whose id is also a location's, and a shift with no pay rate at an event with no location
            backend.state().shifts.single { it.tm_shift_id == 212L }.tm_shift_id = 21
            backend.state().shifts.single { it.tm_shift_id == 201L }.pay_rate = null
            backend.state().events.single { it.tm_event_id == 20L }.org_location_id = 0
        }
        start(AvailableShiftsActivity.getIntent(context, day(1)))
        activity.findViewById<View>(R.id.filter_button).performClick()
        waitFor { shownShifts() == listOf(21L, 201L, 211L) }
        val adapter = list.adapter!!
        val ids = (0 until adapter.itemCount).map { adapter.getItemId(it) }
        // Every adapter item id, header rows included, stays distinct even though a shift now has
        // id 21.
        assertEquals(ids.size, ids.toSet().size)

        // One holder is bound to shift 211 and then rebound to shift 201, as recycling would.
        // Shift 201 has no pay rate and its event has location 0, so both fields must go GONE
        // rather than keep 211's values.
        val row = adapter.onCreateViewHolder(list, 1)
        val position = { id: Long -> (0 until adapter.itemCount).first { adapter.getItemViewType(it) == 1 && adapter.getItemId(it) == id } }
        adapter.onBindViewHolder(row, position(211))
        adapter.onBindViewHolder(row, position(201))
        assertEquals(View.GONE, row.itemView.findViewById<View>(R.id.payrate).visibility)
        assertEquals(View.GONE, row.itemView.findViewById<View>(R.id.sublocation).visibility)
    }

    @Test
    fun anExpiredComplianceShowsTheMessageAndTheWayToComplianceInsteadOfTheFilter() {
        loginWorker()
        open()
        assertTrue(activity.findViewById<View>(R.id.complianceExpiredLayout).isShown)
        assertFalse(listOf(R.id.filter_layout, R.id.filter_button, R.id.searchLayout).any { activity.findViewById<View>(it).isShown })
        // Without start(), the backend's stored expiry applies, and the message shows it as five
        // days ago.
        assertEquals(context.getString(R.string.message_filter_compliance_expired, day(-5).toFormattedDate()),
            activity.findViewById<TextView>(R.id.expiredMessage).text.toString())

        activity.findViewById<View>(R.id.buttonGoToCompliance).performClick()
        assertEquals(ComplianceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun thePeriodsHideWhenTheCompanyHasNoSubstatuses() {
        // Logs in as a user of company 2 and fetches only the profile, so the screen opens with no
        // substatuses and hides the periods.
        get<LoginInteractor>().single(LoginInteractor.Params("multi", "secret", 2)).await()
        get<FetchProfileInteractor>().single(FetchProfileInteractor.Params("")).await()
        open()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.periods_layout).visibility)
    }
}
