/*
 * A day as the shifts sheet shows it: the day of the month on a circle in the day's availability
 * colour, ringed in the colour of the day's assigned or applied shifts.
 */
package com.selleria.worktracker.ui.common.icons

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.selleria.worktracker.R
import com.selleria.worktracker.io.db.data.TimesheetStatus
import com.selleria.worktracker.ui.common.calendar.enums.AvailabilityState
import com.selleria.worktracker.utils.Units
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CalendarDayIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val circle = GradientDrawable().apply { shape = GradientDrawable.OVAL }

    init {
        gravity = Gravity.CENTER
        background = circle
    }

    fun setDate(date: Date) {
        text = SimpleDateFormat("d", Locale.getDefault()).format(date)
    }

    fun setAvailabilityStatus(state: AvailabilityState, color: Int) {
        circle.setColor(color)
        setTextColor(ContextCompat.getColor(context, if (state == AvailabilityState.UNKNOWN) R.color.black_60 else R.color.white))
    }

    fun setTimesheetStatus(status: TimesheetStatus) {
        circle.setStroke(Units.pxFromDp(context, 3f).toInt(), statusColor(context, status))
    }

    companion object {
        /** Assigned shifts ring a day in green, applied ones in orange; other days have no ring. */
        fun statusColor(context: Context, status: TimesheetStatus): Int = when (status) {
            TimesheetStatus.ASSIGNED -> ContextCompat.getColor(context, R.color.green)
            TimesheetStatus.APPLIED -> ContextCompat.getColor(context, R.color.warning_orange)
            else -> Color.TRANSPARENT
        }
    }
}
