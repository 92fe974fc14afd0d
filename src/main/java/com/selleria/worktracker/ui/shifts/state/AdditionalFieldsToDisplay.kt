package com.selleria.worktracker.ui.shifts.state

/** The optional fields a shift row shows, as the company's profile settings allow them. */
data class AdditionalFieldsToDisplay(
    val payRate: Boolean,
    val sublocation: Boolean
)
