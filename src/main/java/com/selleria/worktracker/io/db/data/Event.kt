/*
 * Immutable record of one event with its owning ids, date span, placement count, notes and status
 * text.
 */
package com.selleria.worktracker.io.db.data

data class Event(
    val id: Long,
    val companyId: Long,
    val organizationId: Long,
    val orgUserId: Long,
    val orgLocationId: Long,
    val name: String,
    val dateFrom: Long,
    val dateTo: Long,
    val placementCount: Int,
    val notes: String,
    val eventStatus: String,
)
