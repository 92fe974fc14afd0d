/*
 * The dashboard's calendar: a pager of months (calendar_view) whose day cells (day_item) show the
 * day's availability colour, a ring in the colour of the day's assigned or applied shifts and a
 * badge counting the shifts that wait for an answer. In NORMAL mode a tap hands the day on; in
 * EDIT mode a tap on a day that is not past shows it loading and hands it on with the edit tool
 * and its substatus, to be saved, and a long tap hands it on to choose several substatuses.
 */
package com.selleria.worktracker.ui.common.calendar.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.selleria.worktracker.R
import com.selleria.worktracker.databinding.CalendarViewBinding
import com.selleria.worktracker.databinding.DayItemBinding
import com.selleria.worktracker.io.db.data.Availability
import com.selleria.worktracker.io.db.data.EventAllData
import com.selleria.worktracker.io.db.data.Substatus
import com.selleria.worktracker.io.db.data.TimesheetStatus
import com.selleria.worktracker.io.db.data.timesheetStatus
import com.selleria.worktracker.ui.common.calendar.DateExtended
import com.selleria.worktracker.ui.common.calendar.enums.AvailabilityState
import com.selleria.worktracker.ui.common.calendar.enums.CalendarMode
import com.selleria.worktracker.ui.common.calendar.utils.DateUtils
import com.selleria.worktracker.ui.common.icons.CalendarDayIcon
import com.selleria.worktracker.utils.inPast
import com.selleria.worktracker.utils.visibleOrGone
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = CalendarViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** The days with a saved or chosen availability, by the millis of their local midnight. */
    private val days = mutableMapOf<Long, DateExtended>()
    private var shiftStatuses: Map<Long, List<TimesheetStatus>> = emptyMap()
    private var substatuses: List<Substatus> = emptyList()
    private var mode = CalendarMode.NORMAL
    private var editTool = AvailabilityState.AVAILABLE
    private var substatusTool: Substatus? = null
    private var dayClickListener: ((DateExtended, AvailabilityState, Substatus?) -> Unit)? = null
    private var dayLongClickListener: ((DateExtended) -> Unit)? = null

    /** The day cells of the months the pager holds, by month. */
    private val monthCells = SparseArray<Map<Long, DayItemBinding>>()

    init {
        binding.calendarViewPager.adapter = MonthsAdapter()
        binding.calendarViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showMonthLabels(position)
        })
        binding.previousButton.setOnClickListener { binding.calendarViewPager.currentItem -= 1 }
        binding.forwardButton.setOnClickListener { binding.calendarViewPager.currentItem += 1 }
        setDate(Calendar.getInstance())
    }

    fun setDate(calendar: Calendar) {
        val month = DateUtils.monthIndex(calendar)
        binding.calendarViewPager.setCurrentItem(month, false)
        showMonthLabels(month)
    }

    fun setOnDayClickListener(listener: (DateExtended, AvailabilityState, Substatus?) -> Unit) {
        dayClickListener = listener
    }

    fun setOnDayLongClickListener(listener: (DateExtended) -> Unit) {
        dayLongClickListener = listener
    }

    fun getCalendarMode(): CalendarMode = mode

    fun setCalendarMode(calendarMode: CalendarMode) {
        mode = calendarMode
    }

    fun setEditTool(availabilityState: AvailabilityState) {
        editTool = availabilityState
    }

    fun getSubstatus(): Substatus? = substatusTool

    fun setSubstatus(substatus: Substatus) {
        substatusTool = substatus
    }

    /** The company's substatuses, whose colours the available days show. */
    fun setSubstatuses(list: List<Substatus>) {
        substatuses = list
        refresh()
    }

    fun setAvailability(list: List<Availability>) {
        days.clear()
        list.forEach {
            days[it.dateFrom] = DateExtended(it.dateFrom,
                AvailabilityState.valueOf(it.availabilityState.uppercase(Locale.ENGLISH)), it.availabilitySubstatus)
        }
        refresh()
    }

    /** Marks each day with the statuses of the employee's shifts on it. */
    fun updateEvents(events: List<EventAllData>) {
        shiftStatuses = events.flatMap { data -> data.shifts.map { it.dateFrom to it.timesheetStatus(data) } }
            .groupBy({ it.first }, { it.second })
        refresh()
    }

    /** Shows [day] as it is now (its availability, substatus and progress). */
    fun updateDayViews(day: DateExtended) {
        days[day.time] = day
        refresh()
    }

    private fun showMonthLabels(month: Int) {
        val start = DateUtils.monthStart(month).time
        binding.currentMonthLabel.text = SimpleDateFormat("MMMM", Locale.getDefault()).format(start)
        binding.currentYearLabel.text = SimpleDateFormat("yyyy", Locale.getDefault()).format(start)
    }

    private fun refresh() {
        for (i in 0 until monthCells.size()) {
            monthCells.valueAt(i).forEach { (time, cell) -> showDay(time, cell) }
        }
    }

    private fun showDay(time: Long, cell: DayItemBinding) {
        val day = days[time]
        val state = day?.availability ?: AvailabilityState.UNKNOWN
        val statuses = shiftStatuses[time].orEmpty()
        val ringStatus = when {
            TimesheetStatus.ASSIGNED in statuses -> TimesheetStatus.ASSIGNED
            TimesheetStatus.APPLIED in statuses -> TimesheetStatus.APPLIED
            else -> null
        }
        val ringed = ringStatus != null
        val fill = ColorStateList.valueOf(availabilityColor(state, day?.substatus))
        cell.normalFill.backgroundTintList = fill
        cell.largeFill.backgroundTintList = fill
        cell.normalFill.visibleOrGone(!ringed && state != AvailabilityState.UNKNOWN)
        cell.largeFill.visibleOrGone(ringed && state != AvailabilityState.UNKNOWN)
        cell.normalBorder.visibleOrGone(!ringed && time == DateUtils.today())
        cell.largeBorder.visibleOrGone(ringed)
        cell.largeWhiteSpace.visibleOrGone(ringed)
        ringStatus?.let { cell.largeBorder.backgroundTintList = ColorStateList.valueOf(CalendarDayIcon.statusColor(context, it)) }
        val waiting = statuses.count { it == TimesheetStatus.PENDING || it == TimesheetStatus.NOTIFIED }
        cell.dayBadgeIcon.text = waiting.toString()
        cell.dayBadgeIcon.visibleOrGone(waiting > 0)
        cell.loading.visibleOrGone(day?.inProgress == true)
    }

    /** The first chosen substatus's colour on an available day, else the colour of the state. */
    private fun availabilityColor(state: AvailabilityState, substatus: String?): Int {
        val handle = substatus?.split(",")?.firstOrNull()?.trim()
        return when (state) {
            AvailabilityState.AVAILABLE -> substatuses.firstOrNull { it.handle == handle }?.color
                ?: ContextCompat.getColor(context, R.color.availability_available)
            AvailabilityState.NA -> ContextCompat.getColor(context, R.color.availability_unavailable)
            else -> ContextCompat.getColor(context, R.color.availability_unknown)
        }
    }

    private fun onDayClick(time: Long) {
        val day = days.getOrPut(time) { DateExtended(time) }
        if (mode == CalendarMode.EDIT && !time.inPast()) {
            day.inProgress = true
            updateDayViews(day)
        }
        dayClickListener?.invoke(day, editTool, if (editTool == AvailabilityState.AVAILABLE) substatusTool else null)
    }

    private fun onDayLongClick(time: Long): Boolean {
        if (mode != CalendarMode.EDIT) return false
        dayLongClickListener?.invoke(days.getOrPut(time) { DateExtended(time) })
        return true
    }

    /** One page a month since January 1970, six weeks from Monday; days of other months stay blank. */
    private inner class MonthsAdapter : PagerAdapter() {

        override fun getCount() = MONTHS

        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val cells = mutableMapOf<Long, DayItemBinding>()
            val day = DateUtils.monthStart(position)
            day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) + 5) % 7))
            repeat(WEEKS) {
                val week = LinearLayout(context)
                repeat(7) {
                    val cell = DayItemBinding.inflate(LayoutInflater.from(context), week, false)
                    (cell.root.layoutParams as LinearLayout.LayoutParams).apply { width = 0; weight = 1f }
                    val time = day.timeInMillis
                    if (day.get(Calendar.MONTH) == position % 12) {
                        cell.dayLabel.text = day.get(Calendar.DAY_OF_MONTH).toString()
                        cell.root.tag = time
                        cell.root.setOnClickListener { onDayClick(time) }
                        cell.root.setOnLongClickListener { onDayLongClick(time) }
                        cells[time] = cell
                        showDay(time, cell)
                    } else {
                        cell.root.visibility = View.INVISIBLE
                    }
                    week.addView(cell.root)
                    day.add(Calendar.DAY_OF_MONTH, 1)
                }
                page.addView(week)
            }
            monthCells.put(position, cells)
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
            monthCells.remove(position)
        }
    }

    private companion object {
        const val MONTHS = 200 * 12
        const val WEEKS = 6
    }
}
