/*
 * Tests CalendarView placed in a bare AppCompatActivity. One test logs in, loads substatuses and
 * availability through their interactors, and gives them to the view. It then checks each day
 * cell's fill colour and the move to the next month. The other test puts the view in edit mode and
 * checks what the day click listener receives for each tool, and when a cell shows its loading
 * indicator. Cells are found by their tag, which is the day's local-midnight millis built by
 * day().
 */
package com.selleria.worktracker.ui.common.calendar

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.selleria.worktracker.AppTest
import com.selleria.worktracker.R
import com.selleria.worktracker.databinding.DayItemBinding
import com.selleria.worktracker.io.db.data.Availability
import com.selleria.worktracker.io.db.data.Substatus
import com.selleria.worktracker.io.interactor.LoadAvailabilityInteractor
import com.selleria.worktracker.io.interactor.LoadState
import com.selleria.worktracker.io.interactor.LoadSubstatusInteractor
import com.selleria.worktracker.ui.common.calendar.enums.AvailabilityState
import com.selleria.worktracker.ui.common.calendar.enums.CalendarMode
import com.selleria.worktracker.ui.common.calendar.views.CalendarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CalendarViewTest : AppTest() {

    private fun showCalendar(): CalendarView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Constructing the view directly and making it the content view attaches it, so its day
        // cells are laid out and can be found.
        return CalendarView(activity).also { activity.setContentView(it) }
    }

    /** A day's local midnight: day [dayOfMonth] of the month [months] from this one, or today moved by [days]. */
    private fun day(dayOfMonth: Int? = null, months: Int = 0, days: Int = 0): Calendar = Calendar.getInstance().apply {
        add(Calendar.MONTH, months)
        dayOfMonth?.let { set(Calendar.DAY_OF_MONTH, it) }
        add(Calendar.DAY_OF_MONTH, days)
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    private fun CalendarView.cell(day: Calendar): DayItemBinding {
        // Waits until a cell tagged with that midnight exists before binding the generated
        // DayItemBinding to it.
        waitFor { findViewWithTag<View>(day.timeInMillis) != null }
        return DayItemBinding.bind(findViewWithTag(day.timeInMillis))
    }

    /** The colour the cell is filled with, null when it shows no availability. */
    private fun DayItemBinding.fill(): Int? =
        listOf(normalFill, largeFill).firstOrNull { it.visibility == View.VISIBLE }?.backgroundTintList?.defaultColor

    @Test
    fun showsTheMonthsAvailabilityColoursAndMovesToTheNextMonth() {
        loginWorker()
        val calendar = showCalendar()
        calendar.setSubstatuses(get<LoadSubstatusInteractor>().getSubstatuses())
        var availability: List<Availability>? = null
        get<LoadAvailabilityInteractor>().getData(LoadAvailabilityInteractor.Params(null))
            .subscribe { if (it.state == LoadState.FINISHED) availability = it.data }
        waitFor { availability != null }
        calendar.setAvailability(availability!!)

        // the seed: day 3 available in the morning, 4 unavailable, 10 morning and evening, 12 any time
        assertEquals(Color.parseColor("#FF9800"), calendar.cell(day(3)).fill())
        assertEquals(context.getColor(R.color.availability_unavailable), calendar.cell(day(4)).fill())
        assertEquals(Color.parseColor("#FF9800"), calendar.cell(day(10)).fill())
        assertEquals(Color.parseColor("#4CAF50"), calendar.cell(day(12)).fill())
        // Day 5 has no availability, so neither fill view is visible.
        assertNull(calendar.cell(day(5)).fill())

        calendar.findViewById<View>(R.id.forwardButton).performClick()
        val next = day(1, months = 1)
        // After moving forward, the label shows next month's name in the default locale, and next
        // month's day 3 has no fill.
        assertEquals(SimpleDateFormat("MMMM", Locale.getDefault()).format(next.time),
            calendar.findViewById<TextView>(R.id.currentMonthLabel).text)
        assertNull(calendar.cell(day(3, months = 1)).fill())
    }

    @Test
    fun inEditModeATapOnAComingDayShowsItLoadingAndHandsOnTheToolWithItsSubstatus() {
        val calendar = showCalendar()
        val morning = Substatus("morning", "Morning", emptyList(), Color.RED, true)
        val handedOn = mutableListOf<Triple<DateExtended, AvailabilityState, Substatus?>>()
        calendar.setOnDayClickListener { day, state, substatus -> handedOn += Triple(day, state, substatus) }
        calendar.setCalendarMode(CalendarMode.EDIT)
        calendar.setSubstatus(morning)
        val tomorrow = calendar.cell(day(days = 1))

        // In edit mode with the default tool, tapping tomorrow hands on that day's midnight,
        // AVAILABLE and the chosen Morning substatus, and shows the cell loading.
        tomorrow.root.performClick()
        assertEquals(Triple(day(days = 1).timeInMillis, AvailabilityState.AVAILABLE, morning),
            handedOn.last().let { Triple(it.first.time, it.second, it.third) })
        assertEquals(View.VISIBLE, tomorrow.loading.visibility)

        // the dashboard saved it: the day shows its new colour and no longer loads
        handedOn.last().first.apply { inProgress = false; availability = AvailabilityState.AVAILABLE; substatus = "morning" }
        calendar.updateDayViews(handedOn.last().first)
        assertEquals(View.GONE, tomorrow.loading.visibility)

        // the unavailable tool hands on no substatus; a past day is handed on but not shown loading
        calendar.setEditTool(AvailabilityState.NA)
        val yesterday = calendar.cell(day(days = -1))
        yesterday.root.performClick()
        assertEquals(AvailabilityState.NA, handedOn.last().second)
        assertNull(handedOn.last().third)
        assertEquals(View.GONE, yesterday.loading.visibility)
    }
}
