/*
 * Describes one shift record as it arrives in a JSON response, with each property bound by Gson to
 * the snake_case key named in its annotation.
 */
package com.selleria.worktracker.io.retrofit.data

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default construction the fields are set by reflection, so an absent key leaves a
 * non-null Long or Int at zero, while the nullable availabilityTypeId stays null. Dates, times and
 * pay rate are kept as raw strings with no parsing here. Only tmRoleName and shiftCode are var, so
 * they alone can be reassigned after parsing.
 */
data class ShiftResponse(@SerializedName("tm_shift_id") val tmShiftId: Long,
                         @SerializedName("company_id") val companyId: Long,
                         @SerializedName("organization_id") val organizationId: Long,
                         @SerializedName("tm_event_id") val tmEventId: Long,
                         @SerializedName("org_sublocation_id") val orgSublocationId: Long,
                         @SerializedName("location_global_id") val locationGlobalId: Long,
                         @SerializedName("tm_role_id") val tmRoleId: Long,
                         @SerializedName("tm_role_name") var tmRoleName: String?,
                         @SerializedName("shift_code") var shiftCode: String?,
                         @SerializedName("date_from") val dateFrom: String,
                         @SerializedName("time_from") val timeFrom: String,
                         @SerializedName("time_to") val timeTo: String,
                         @SerializedName("keywords") val keywords: String?,
                         @SerializedName("placement_count") val placementCount: Int,
                         @SerializedName("notes") val notes: String,
                         @SerializedName("group_leader_id") val groupLeaderId: Long,
                         @SerializedName("group_driver_id") val groupDriverId: Long,
                         @SerializedName("availability_substatus_handle") val availabilitySubstatusHandle: String?,
                         @SerializedName("tm_availability_type_id") val availabilityTypeId: Long?,
                         @SerializedName("pay_rate") val payRate: String?)
