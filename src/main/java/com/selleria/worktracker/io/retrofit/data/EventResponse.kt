/*
 * Maps one event record from a JSON response, including its nested shift and timesheet lists,
 * through Gson field-name annotations.
 */
package com.selleria.worktracker.io.retrofit.data

import com.google.gson.annotations.SerializedName

/**
 * Dates and timestamps stay as raw strings, and nothing here parses or validates their format.
 */
data class EventResponse(
    @SerializedName("tm_event_id") val tmEventId: Long,
    @SerializedName("company_id") val companyId: Long,
    @SerializedName("organization_id") val organizationId: Long,
    @SerializedName("org_user_id") val orgUserId: Long,
    @SerializedName("org_location_id") val orgLocationId: Long,
    @SerializedName("name") val name: String,
    @SerializedName("date_from") val dateFrom: String,
    @SerializedName("date_to") val dateTo: String,
    @SerializedName("week_ending") val weekEnding: String,
    @SerializedName("placement_count") val placementCount: Int,
    @SerializedName("notes") val notes: String,
    @SerializedName("event_status") val eventStatus: String,
    @SerializedName("created") val created: String,
    @SerializedName("modified") val modified: String,
    @SerializedName("shifts") val shifts: List<ShiftResponse>?,
    @SerializedName("timesheets") val timesheets: List<TimesheetResponse>?
)
