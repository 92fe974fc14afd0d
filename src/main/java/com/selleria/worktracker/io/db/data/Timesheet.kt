/*
 * A stored timesheet: the ids of its shift, event, organisation, sub-location and role, its hours,
 * its status string and two approval flags.
 */
package com.selleria.worktracker.io.db.data

data class Timesheet(
    val id: Long,
    val companyId: Long,
    val organizationId: Long,
    val eventId: Long,
    val shiftId: Long,
    val orgSublocationId: Long,
    val roleId: Long,
    val hours: Int,
    val timesheetStatus: String,
    val orgApproval: Boolean,
    val totalTime: Int?,
    val companyApproval: Boolean
)
