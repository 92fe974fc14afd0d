/*
 * Turns a server organisation into an Organization row: 0/1 flags become booleans, the
 * comma-joined timesheet rules a list and the minimum-break rules JSON.
 */
package com.selleria.worktracker.io.mapper

import com.google.gson.Gson
import com.selleria.worktracker.io.db.data.Organization
import com.selleria.worktracker.io.retrofit.data.OrganizationResponse

class OrganizationMapper(private val gson: Gson) {

    fun map(response: OrganizationResponse): Organization = with(response) {
        Organization(
            organization_id, name, website, timesheet_style ?: "", time_round, mileage_paid == 1,
            timesheet_rules?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList(),
            min_break_mins?.let { gson.toJson(it) }, fixedBreakTimes == 1
        )
    }
}
