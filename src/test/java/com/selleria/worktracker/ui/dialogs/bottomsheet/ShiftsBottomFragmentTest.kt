/*
 * Robolectric tests of the bottom sheet for one calendar day, shown over a bare activity after the
 * seed worker's events have been fetched. One test checks that a day with a shift lists only that
 * day's shift, shows the day number and lets the user apply, which the backend records. The other
 * checks that a coming day with nothing on it offers a search of that day's available shifts.
 * texts gathers visible text recursively, so the assertions do not depend on the row layout.
 */
package com.selleria.worktracker.ui.dialogs.bottomsheet

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.selleria.worktracker.AppTest
import com.selleria.worktracker.R
import com.selleria.worktracker.io.interactor.FetchEventsMyInteractor
import com.selleria.worktracker.ui.availableshifts.AvailableShiftsActivity
import com.selleria.worktracker.ui.common.calendar.enums.AvailabilityState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class ShiftsBottomFragmentTest : AppTest() {

    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    /**
     * Epoch milliseconds of local midnight, offset days from today, the form in which show takes
     * its day.
     */
    private fun day(offset: Long) = LocalDate.now().plusDays(offset).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** The sheet of a day, as a tap on the calendar opens it, once my events are stored. */
    private fun showDay(offset: Long): View {
        loginWorker()
        // The sheet lists stored events, so the fetch must complete before the sheet is shown.
        get<FetchEventsMyInteractor>().single(FetchEventsMyInteractor.Params()).await()
        // Both tests pass the same AVAILABLE state and "evening" substatus; only the day changes.
        ShiftsBottomFragment.show(activity.supportFragmentManager, day(offset), AvailabilityState.AVAILABLE, "evening")
        waitFor { activity.supportFragmentManager.findFragmentByTag("ShiftsBottomFragment")?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("ShiftsBottomFragment")!!.requireView()
    }

    /**
     * A hidden view and everything below it add nothing, so text in a GONE row does not count;
     * views that are neither text nor groups add nothing either.
     */
    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun aDaysSheetListsItsShiftsAndApplyingChangesTheStatus() {
        val sheet = showDay(3)
        val list = sheet.findViewById<RecyclerView>(R.id.notificationList)!!
        waitFor { "Cup Final" in list.texts() }
        // Checked only after "Cup Final" appears, so the list has loaded before the absence is
        // asserted.
        assertFalse("Gala Dinner" in list.texts()) // the next day's shift
        assertEquals(LocalDate.now().plusDays(3).dayOfMonth.toString(),
            sheet.findViewById<TextView>(R.id.calendarDayIcon)!!.text)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the safe-click interval
        list.findViewById<View>(R.id.btnApply)!!.performClick()
        // Applying must first change timesheet 105 to applied in the backend state, and then the
        // row itself must show "applied".
        waitFor { synchronized(backend.state()) { backend.state().timesheets.first { it.tm_timesheet_id == 105L }.timesheet_status } == "applied" }
        waitFor { "applied" in list.texts() }
    }

    @Test
    fun aComingDayWithoutShiftsOffersToSearchTheAvailableShiftsOfThatDay() {
        val sheet = showDay(20)
        val search = sheet.findViewById<View>(R.id.noDataLayoutWithSearch)!!
        waitFor { search.visibility == View.VISIBLE }
        // The plain no-data layout must stay hidden, which tells the search variant apart from it.
        assertTrue(sheet.findViewById<View>(R.id.noDataLayout)!!.visibility != View.VISIBLE)
        sheet.findViewById<View>(R.id.button_search_available_shifts)!!.performClick()
        assertEquals(AvailableShiftsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
