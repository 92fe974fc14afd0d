/*
 * Holds one shift as an immutable value whose numeric ids tie it to its event, location, role,
 * group and organization; text fields and availabilityTypeId may be null.
 */
package com.selleria.worktracker.io.db.data

data class Shift(
        val id: Long,
        val companyId: Long,
        val eventId: Long,
        val orgSublocationId: Long,
        val locationGlobalId: Long,
        val roleId: Long,
        val roleName: String?,
        val shiftCode: String?,
        val dateFrom: Long,
        val timeFrom: Long,
        val timeTo: Long,
        val placementCount: Int,
        val notes: String?,
        val keywords: String?,
        val groupHeaderId: Long,
        val groupDriverId: Long,
        val organizationId: Long,
        val availabilitySubstatusHandle: String?,
        val availabilityTypeId: Long?,
        val payRate: String?
)
