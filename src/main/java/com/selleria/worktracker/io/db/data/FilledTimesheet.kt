/*
 * Immutable record of one completed timesheet for an event and employee, with signature, work
 * times, break, error text, upload flag and note.
 */
package com.selleria.worktracker.io.db.data

data class FilledTimesheet(
    val id: Long,
    val eventId: Long,
    val employeeId: Long,
    val timesheetId: Long,
    val clientName: String,
    val position: String?,
    val quality: String?,
    val signatureUrl: String,
    val signatureTimestamp: Long,
    val breakTime: Int,
    val timeTo: Long,
    val timeFrom: Long,
    val totalTime: Long,
    val error: String?,
    val uploaded: Boolean,
    val note: String?,
    val isMinBreakReductionAllowed: Boolean,
    val date: Long
)
