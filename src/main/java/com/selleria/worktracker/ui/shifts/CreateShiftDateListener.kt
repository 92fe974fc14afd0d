package com.selleria.worktracker.ui.shifts

import java.util.Calendar

/**
 * Date selection listener, used to set date of the shift.
 */
internal class CreateShiftDateListener(private val activity: CreateShiftActivity) : (Calendar) -> Unit {
    override fun invoke(calendar: Calendar) {
        activity.viewModel.updateDate(calendar.timeInMillis)
    }
}
