/*
 * How long a formatted date is: the java.text.DateFormat style it uses.
 */
package com.selleria.worktracker.utils

import java.text.DateFormat

enum class DateTimeFormatType(val style: Int) {
    SHORT(DateFormat.SHORT),
    MEDIUM(DateFormat.MEDIUM)
}
