/*
 * Passes a date picked in DatePickerDialog to the filter fragment's from or to date, chosen by the
 * range type it was built with; a null range type ignores the pick.
 */
package com.selleria.worktracker.ui.availableshifts.fragments

import com.selleria.worktracker.ui.availableshifts.dialogs.DatePickerDialog

import java.util.Calendar

internal class DateRangePickedListener(
    private val rangeType: DatePickerDialog.RangeType?,
    private val fragment: AvailableShiftsFilterFragment
) : (Calendar) -> Unit {
    override fun invoke(calendar: Calendar) {
        when (rangeType) {
            DatePickerDialog.RangeType.From -> {
                fragment.changeDateFrom(calendar)
            }
            DatePickerDialog.RangeType.To -> {
                fragment.changeDateTo(calendar)
            }
            null -> {}
        }
    }

}
