/*
 * Stores a Date in an INTEGER column as epoch millis; null stays null.
 */
package com.selleria.worktracker.io.db.converter

import java.util.Date

class DateConverter {
    fun fromDate(date: Date?): Long? = date?.time

    fun toDate(value: Long?): Date? = value?.let { Date(it) }
}
