package com.selleria.worktracker.ui.timesheet

import com.selleria.worktracker.R
import java.util.Calendar

/**
 * The timesheet being filled for one shift. Times are epoch millis whose time of day counts;
 * [expectedTime], [breakTime] and the totals are minutes. Signing sets [signatureUrl] and locks it.
 */
data class FillTimesheet(
    val eventId: Long,
    val timesheetId: Long,
    val isBreakTimeEditable: Boolean,
    val timeRound: Int?,
    val timesheetRules: List<String>,
    val expectedTime: Long,
    val date: Long,
    var positionRequired: Boolean = false,
    var timeFrom: Long? = null,
    var timeTo: Long? = null,
    var breakTime: Int = 0,
    var isMinBreakReductionAllowed: Boolean = false,
    var clientName: String? = null,
    var note: String? = null,
    var position: String? = null,
    var positionIndex: Int? = null,
    var quality: String? = null,
    var signatureUrl: String? = null,
    var signatureTimestamp: Long? = null
) {
    /** Minutes from [timeFrom] to [timeTo] by time of day; a shift past midnight wraps. */
    fun getTime(): Long? {
        val from = timeFrom ?: return null
        val to = timeTo ?: return null
        val minutes = minuteOfDay(to) - minuteOfDay(from)
        return if (minutes < 0) minutes + DAY_MINUTES else minutes
    }

    val totalTime: Long?
        get() = getTime()?.minus(breakTime)

    val isTotalTimeDiff: Boolean
        get() = getTime()?.let { it != expectedTime } ?: false

    val isFilled: Boolean
        get() = emptyFields().isEmpty()

    val isLocked: Boolean
        get() = signatureUrl != null

    /** The string resources naming the fields still missing. */
    fun emptyFields(): List<Int> = listOfNotNull(
        R.string.time_from.takeIf { timeFrom == null },
        R.string.time_to.takeIf { timeTo == null },
        R.string.hint_client_name.takeIf { clientName.isNullOrBlank() },
        R.string.label_position.takeIf { positionRequired && position == null },
        R.string.label_quality.takeIf { quality == null }
    )

    private fun minuteOfDay(time: Long): Long = Calendar.getInstance().run {
        timeInMillis = time
        get(Calendar.HOUR_OF_DAY) * 60L + get(Calendar.MINUTE)
    }

    private companion object {
        const val DAY_MINUTES = 24 * 60L
    }
}
