/*
 * Draws a round clock face and fills the part of a 12-hour dial covered by a shift, from hourFrom
 * to hourTo, in a colour chosen from the timesheet status. The face and the filled part share the
 * drawable's bounds, and both take the colour filter.
 */
package com.selleria.worktracker.ui.common.icons

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.selleria.worktracker.R
import com.selleria.worktracker.io.db.data.TimesheetStatus

/**
 * A shift's clock icon: a round face with the shift's hours (on a 12-hour dial) filled in the
 * colour of the employee's timesheet status, paler when the shift is past.
 */
class HoursClockBackground(private val context: Context, private val hourFrom: Int, private val hourTo: Int) : Drawable() {

    private val face = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.light_grey) }
    /**
     * Starts in the same colour as a status with no colour of its own, until setTimesheetStatus is
     * called.
     */
    private val hours = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.black_35) }

    fun setTimesheetStatus(status: TimesheetStatus, inPast: Boolean) {
        // Setting the colour also resets the alpha to the colour's own alpha, so a shift that is
        // no longer past loses the paler alpha.
        hours.color = ContextCompat.getColor(context, when (status) {
            TimesheetStatus.ASSIGNED, TimesheetStatus.RESERVED -> R.color.green
            TimesheetStatus.PENDING, TimesheetStatus.NOTIFIED -> R.color.warning_orange
            TimesheetStatus.REJECTED, TimesheetStatus.CANCELLED -> R.color.pomegranate
            else -> R.color.black_35
        })
        if (inPast) hours.alpha = PAST_ALPHA
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val dial = RectF(bounds)
        canvas.drawOval(dial, face)
        // Hours from start to end, wrapped over midnight: a shift from 22 to 6 gives (6 - 22 + 24)
        // % 24 = 8.
        val span = (hourTo - hourFrom + 24) % 24
        // Twelve or more hours cover the whole dial. A shorter span is a wedge from the start
        // hour, measured from three o'clock, so 9 to 17 starts at 9 * 30 - 90 = 180 degrees and
        // sweeps 240.
        if (span >= 12) canvas.drawOval(dial, hours)
        else canvas.drawArc(dial, hourFrom % 12 * DEGREES_PER_HOUR - 90f, span * DEGREES_PER_HOUR, true, hours)
    }

    override fun setAlpha(alpha: Int) {
        face.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        face.colorFilter = colorFilter
        hours.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        const val DEGREES_PER_HOUR = 30f
        const val PAST_ALPHA = 110
    }
}
