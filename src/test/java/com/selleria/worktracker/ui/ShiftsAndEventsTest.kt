/*
 * Drives the shift list, event list and event detail screens under Robolectric. Each test first
 * logs in and syncs organisations and "my" events, opens an activity, and then waits for
 * asynchronous loading with waitFor. It reads what the screen shows as the visible text of a
 * RecyclerView's rows, and checks the backend state for the effects of each action. The list
 * helpers measure and lay the RecyclerView out by hand at a fixed tall size, so every row is bound
 * without scrolling. Backend state is read and changed only while holding the state object's
 * monitor.
 */
package com.selleria.worktracker.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.selleria.worktracker.AppTest
import com.selleria.worktracker.R
import com.selleria.worktracker.io.interactor.FetchEventsMyInteractor
import com.selleria.worktracker.io.interactor.FetchOrganizationsInteractor
import com.selleria.worktracker.ui.events.EventListActivity
import com.selleria.worktracker.ui.events.detail.EventDetailActivity
import com.selleria.worktracker.ui.shifts.CreateShiftActivity
import com.selleria.worktracker.ui.shifts.ShiftListActivity
import com.selleria.worktracker.utils.toFormattedDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class ShiftsAndEventsTest : AppTest() {

    /** Logs in and stores the organisations and my events, as the dashboard does at start. */
    private fun syncMyEvents() {
        // Each await blocks until its fetch completes, so organisations are stored before the
        // events that refer to them.
        loginWorker()
        get<FetchOrganizationsInteractor>().single(FetchOrganizationsInteractor.Params(null)).await()
        get<FetchEventsMyInteractor>().single(FetchEventsMyInteractor.Params()).await()
    }

    /**
     * Runs the given read inside synchronized on the state object, the same monitor every access
     * to that state in these tests takes.
     */
    private fun <T> backendState(read: backend.State.() -> T): T = synchronized(backend.state()) { backend.state().read() }

    /** The rows of a list, all laid out from the top. */
    private fun rows(list: RecyclerView): List<View> {
        // Scrolling to the top and then measuring and laying out at exactly 1080 by 20000 px makes
        // the RecyclerView bind every row that fits into 20000 px, not only those a screen would
        // show.
        list.scrollToPosition(0)
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        // rows being animated away stay children until their animation ends
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildAdapterPosition(it) != RecyclerView.NO_POSITION }
    }

    /**
     * Texts are collected depth-first. A view that is not VISIBLE contributes nothing, and neither
     * do its children, so hidden labels never count as shown.
     */
    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun RecyclerView.texts() = rows(this).flatMap { it.texts() }

    /** The shift row under the header of the event [name]. */
    private fun RecyclerView.shiftOf(name: String): View = rows(this).let { rows -> rows[rows.indexOfFirst { name in it.texts() } + 1] }

    /**
     * Gives the local midnight of today moved by offset days, in epoch millis, the form
     * toFormattedDate takes. For example, day(-5) is midnight five days ago.
     */
    private fun day(offset: Long) = LocalDate.now().plusDays(offset).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun myShiftsListsAssignedShiftsByDateAndTheFilterTabTogglesAStatus() {
        syncMyEvents()
        val activity = Robolectric.buildActivity(ShiftListActivity::class.java, ShiftListActivity.getIntent(context)).setup().get()
        val diary = activity.findViewById<RecyclerView>(R.id.shiftsList)
        waitFor { "Evening Concert" in diary.texts() }
        val texts = diary.texts()
        // The diary shows date headers with the events under them, covering days 5 and 2 in the
        // past and tomorrow.
        assertTrue(texts.containsAll(listOf(day(-5).toFormattedDate(), "Trade Conference", day(-2).toFormattedDate(), "League Match", day(1).toFormattedDate())))
        assertFalse("Product Launch" in texts) // applied: only assigned shifts are in the diary

        // Tab 1 switches the list to the filterable view, which also shows the applied Product
        // Launch shift.
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        waitFor { "Product Launch" in activity.findViewById<RecyclerView>(R.id.shiftsList).texts() }
        val filters = activity.findViewById<RecyclerView>(R.id.shiftsList)
        assertTrue(filters.texts().containsAll(listOf("Cup Final", "Gala Dinner", "Evening Concert")))
        // Toggling the applied filter drops applied shifts, dims the toggle to alpha 0.2 and
        // leaves shifts with other statuses, such as Cup Final.
        activity.findViewById<View>(R.id.filterApplied).performClick()
        assertFalse("Product Launch" in filters.texts())
        assertEquals(0.2f, activity.findViewById<View>(R.id.filterApplied).alpha)
        assertTrue("Cup Final" in filters.texts())

        // nextStartedActivity returns the intent recorded when the menu item started the next
        // activity.
        shadowOf(activity).clickMenuItem(R.id.action_create_shift)
        assertEquals(CreateShiftActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun applyingForAShiftChangesItsStatusOnTheServerAndOnScreen() {
        syncMyEvents()
        val activity = Robolectric.buildActivity(ShiftListActivity::class.java, ShiftListActivity.getIntent(context)).setup().get()
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        waitFor { "Cup Final" in activity.findViewById<RecyclerView>(R.id.shiftsList).texts() }
        val list = activity.findViewById<RecyclerView>(R.id.shiftsList)
        // Moves the main looper's clock forward one second, so the Apply click is not swallowed as
        // a too-quick repeat click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the safe-click interval
        list.shiftOf("Cup Final").findViewById<View>(R.id.btnApply).performClick()
        // Timesheet 105 first has to flip to applied in the backend. Only then does the row's
        // status text update, and the row's action buttons are hidden.
        waitFor { backendState { timesheets.first { it.tm_timesheet_id == 105L }.timesheet_status } == "applied" }
        waitFor { list.shiftOf("Cup Final").findViewById<TextView>(R.id.statusText).text == "applied" }
        assertFalse(list.shiftOf("Cup Final").findViewById<View>(R.id.buttonsContainer).isShown)
    }

    @Test
    fun theNoteButtonShowsTheShiftsNote() {
        // The note is set before syncing, so the stored shift already carries it when the list
        // loads.
        backendState { shifts.first { it.tm_shift_id == 31L }.notes = "Bring a torch" }
        syncMyEvents()
        val activity = Robolectric.buildActivity(ShiftListActivity::class.java, ShiftListActivity.getIntent(context)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.shiftsList)
        waitFor { "Evening Concert" in list.texts() }
        list.shiftOf("Evening Concert").findViewById<View>(R.id.noteButton).performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("Bring a torch", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }

    @Test
    fun pullToRefreshSyncsMyEvents() {
        syncMyEvents()
        val activity = Robolectric.buildActivity(EventListActivity::class.java, EventListActivity.getIntent(context)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.eventsList)
        // Nine events come down from the first sync.
        waitFor { list.adapter?.itemCount == 9 }
        // Event 3 is renamed only after the first load, so the new name can arrive only through
        // the refresh.
        backendState { events.first { it.tm_event_id == 3L }.name = "Late Concert" }

        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // The private mListener field of SwipeRefreshLayout is read by reflection, and its
        // onRefresh is called directly, as a finished pull gesture would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { "Late Concert" in list.texts() }
        // The refresh indicator has to clear once the sync ends, and the no-data layout stays
        // hidden because events exist.
        waitFor { !refresh.isRefreshing }
        assertFalse(activity.findViewById<View>(R.id.noDataLayout).isShown)
    }

    @Test
    fun eventDetailShowsTheEventItsShiftAndPinAndCallsTheCompany() {
        backendState { shifts.first { it.tm_shift_id == 31L }.notes = "Bring a torch" }
        syncMyEvents()
        // Opens the detail screen for event 3, the event the backend names Evening Concert.
        val activity = Robolectric.buildActivity(EventDetailActivity::class.java, EventDetailActivity.getIntent(context, 3L)).setup().get()
        val title = activity.findViewById<Toolbar>(R.id.eventDetailToolbar).findViewById<TextView>(R.id.title)
        waitFor { title.text == "Evening Concert" }
        assertEquals(day(1).toFormattedDate(), activity.findViewById<TextView>(R.id.eventDate).text.toString())
        assertEquals("Riverside Arena", activity.findViewById<TextView>(R.id.organizationName).text.toString())
        // The city line joins the organisation name and a sublocation with " - ". The address
        // joins street, city, county and postcode with commas.
        assertEquals("Riverside Arena - Stadium", activity.findViewById<TextView>(R.id.city).text.toString())
        assertEquals("1 River Walk, London, Greater London, SE1 9AA", activity.findViewById<TextView>(R.id.address).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.list)
        assertTrue(list.texts().containsAll(listOf(day(1).toFormattedDate(), "17:00", "23:00", "assigned")))
        // The first laid-out row that has a note button is the shift's row, and its click opens
        // the note dialog.
        rows(list).firstNotNullOf { it.findViewById<View>(R.id.noteButton) }.performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("Bring a torch", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())

        var map: GoogleMap? = null
        (activity.fragmentManager.findFragmentById(R.id.mapView) as MapFragment).getMapAsync { map = it }
        waitFor { map?.markers?.isNotEmpty() == true }
        assertEquals(LatLng(51.5033, -0.1195), map!!.markers[0].position)

        // The call button starts ACTION_DIAL with a tel: URI. schemeSpecificPart strips the scheme
        // and leaves the number.
        activity.findViewById<View>(R.id.floatingBtnCall).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("+44 20 7946 0000", dial.data!!.schemeSpecificPart)
    }

    @Test
    fun openingAnEventReportsItsPendingShiftAsSeen() {
        syncMyEvents()
        // No click follows: setting up the detail screen for event 5 is enough to make the backend
        // mark timesheet 105 as notified.
        Robolectric.buildActivity(EventDetailActivity::class.java, EventDetailActivity.getIntent(context, 5L)).setup()
        waitFor { backendState { timesheets.first { it.tm_timesheet_id == 105L }.timesheet_status } == "notified" }
    }
}
