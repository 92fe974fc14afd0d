/*
 * A role of the company as the roles call returns it, with its positions and minimum breaks.
 */
package com.selleria.worktracker.io.retrofit.data

import com.google.gson.annotations.SerializedName

data class RoleResponse(
    @SerializedName("tm_role_id") val tmRoleId: Long,
    @SerializedName("company_id") val companyId: Long,
    @SerializedName("name") val name: String,
    @SerializedName("is_active") val isActive: Int,
    @SerializedName("positions") val positions: List<String>?,
    @SerializedName("min_breaks") val minBreaks: List<MinBreakResponse>?
)
