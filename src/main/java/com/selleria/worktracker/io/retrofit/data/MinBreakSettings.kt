/*
 * Holds the break rules for one availability type id, which may be null.
 */
package com.selleria.worktracker.io.retrofit.data

data class MinBreakSettings(
    val min_breaks: List<MinBreakResponse>,
    val tm_availability_type_id: Long?
)
