/*
 * Holds one organization parsed from JSON, with nested lists of locations, minimum-break entries
 * and users, each of which is nullable.
 */
package com.selleria.worktracker.io.retrofit.data

import com.google.gson.annotations.SerializedName

/**
 * Only fixedBreakTimes is mapped to a different JSON key through SerializedName; the other
 * properties use their own names as keys.
 */
data class OrganizationResponse(
    val organization_id: Long,
    val name: String,
    val website: String?,
    val timesheet_style: String,
    val org_locations: List<OrgLocationResponse>?,
    val phone_number: String?,
    val time_round: Int?,
    val mileage_paid: Int?,
    val timesheet_rules: String?,
    val min_break_mins: List<MinBreakMinsCompleteResponse>?,
    val org_users: List<OrgUserResponse>?,
    @SerializedName("fixed_break_times") val fixedBreakTimes: Int = 0
)
