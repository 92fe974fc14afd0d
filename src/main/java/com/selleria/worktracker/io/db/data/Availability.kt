/*
 * Mutable record of one employee's availability in a company, with Long dates and timestamps.
 */
package com.selleria.worktracker.io.db.data

data class Availability(
    var id: Long,
    var companyId:Long,
    var employeeId: Long,
    var dateFrom: Long,
    var dateTo: Long,
    var availabilityState: String,
    var availabilitySubstatus: String?,
    var notes: String,
    var created: Long,
    var modified: Long
) {
    /**
     * Defaults: zero dates and timestamps, state "na", null substatus and empty notes.
     */
    constructor(id: Long, companyId: Long, employeeId: Long) : this(
        id,companyId, employeeId, 0, 0, "na", null, "", 0, 0
    )
}
