/*
 * Reads the server's date strings into the client's millis: a date (yyyy-MM-dd) gives that day's
 * local midnight, a datetime (yyyy-MM-dd HH:mm:ss) its local time; empty or unreadable text gives
 * 0. formatServerDate and formatServerTime write them back the same way.
 */
package com.selleria.worktracker.io.mapper

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

private const val DATE = "yyyy-MM-dd"
private const val DATE_TIME = "yyyy-MM-dd HH:mm:ss"

fun String?.toDayMillis(): Long = parse(DATE)

fun String?.toDateTimeMillis(): Long = parse(DATE_TIME)

fun formatServerDate(millis: Long): String = SimpleDateFormat(DATE, Locale.US).format(millis)

fun formatServerTime(millis: Long, pattern: String = "HH:mm"): String = SimpleDateFormat(pattern, Locale.US).format(millis)

private fun String?.parse(pattern: String): Long {
    if (isNullOrEmpty()) return 0
    return try {
        SimpleDateFormat(pattern, Locale.US).parse(this)?.time ?: 0
    } catch (e: ParseException) {
        0
    }
}
