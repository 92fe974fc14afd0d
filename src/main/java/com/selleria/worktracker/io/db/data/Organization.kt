/*
 * Immutable value record of one organization's identity and timesheet settings; nullable website,
 * timeRound and minBreakMinsJson may be absent.
 */
package com.selleria.worktracker.io.db.data

data class Organization(
    val id: Long,
    val name: String,
    val website: String?,
    val timesheetStyle: String,
    val timeRound: Int?,
    val mileagePaid: Boolean,
    val timesheetRules: List<String>,
    val minBreakMinsJson: String?,
    val fixedBreakTime: Boolean,
)
