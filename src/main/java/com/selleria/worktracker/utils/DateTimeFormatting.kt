/*
 * Formats the client's millis for display, as extensions: a day (local midnight) as a date, a time
 * of day as HH:mm, minutes as "8h 30m". A day is in the past when it is before today.
 */
package com.selleria.worktracker.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun Long.toFormattedDate(type: DateTimeFormatType = DateTimeFormatType.SHORT): String =
    DateFormat.getDateInstance(type.style, Locale.getDefault()).format(this)

fun Long.toFormattedTime(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(this)

fun Long.toFormattedDateTime(): String = "${toFormattedDate()} ${toFormattedTime()}"

fun Long.toFormattedMinutesTime(): String = "${this / 60}h ${this % 60}m"

fun Int.toFormattedMinutesTime(): String = toLong().toFormattedMinutesTime()

fun Long.inPast(): Boolean {
    val today = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    return this < today.timeInMillis
}
