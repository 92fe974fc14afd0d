package com.selleria.worktracker.ui.common.calendar.enums

/** NORMAL opens a day's shifts on tap; EDIT saves the chosen availability for the tapped day. */
enum class CalendarMode {
    NORMAL,
    EDIT
}
