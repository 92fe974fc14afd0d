package com.selleria.worktracker.ui.shifts

import java.util.Calendar

/**
 * Time selection listener, used to set time of shift end.
 */
internal class CreateShiftEndTimeListener(private val activity: CreateShiftActivity) : (Int, Int) -> Unit {
    override fun invoke(hours: Int, minutes: Int) {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(Calendar.HOUR_OF_DAY, hours)
        calendar.set(Calendar.MINUTE, minutes)
        activity.viewModel.updateTimeTo(calendar.timeInMillis)
    }
}
