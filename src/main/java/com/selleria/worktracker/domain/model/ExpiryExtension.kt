/*
 * Advances a date by a period code such as "week", "3_months" or "one_time", returning a new Date.
 */
package com.selleria.worktracker.domain.model

import java.util.Calendar
import java.util.Date

fun String.addTo(date: Date): Date {
    val calendar = Calendar.getInstance()
    calendar.time = date
    when {
        // One-time codes move the date a thousand years ahead.
        this == "one_time" -> calendar.add(Calendar.YEAR, 1000)
        this == "week" -> calendar.add(Calendar.WEEK_OF_YEAR, 1)
        // Numeric forms like "2_weeks" strip to "2" and add two weeks; unparsable counts or
        // unknown codes return the date unchanged.
        this.contains("weeks") -> {
            this.removeSuffix("_weeks")
                .toIntOrNull()?.let { calendar.add(Calendar.WEEK_OF_YEAR, it) }
        }
        this == "month" -> calendar.add(Calendar.MONTH, 1)
        this.contains("months") -> {
            this.removeSuffix("_months")
                .toIntOrNull()?.let { calendar.add(Calendar.MONTH, it) }
        }
        this == "year" -> calendar.add(Calendar.YEAR, 1)
        this.contains("years") -> {
            this.removeSuffix("_years")
                .toIntOrNull()?.let { calendar.add(Calendar.YEAR, it) }
        }
    }
    return calendar.time
}
