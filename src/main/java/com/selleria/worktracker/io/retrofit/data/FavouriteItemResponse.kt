/*
 * Maps one favourite record from JSON, linking an employee to an organization, location and
 * sublocation by id.
 */
package com.selleria.worktracker.io.retrofit.data

import com.google.gson.annotations.SerializedName

/**
 * Every id is a non-null Long with no default value.
 */
data class FavouriteItemResponse(
    @SerializedName("tm_employee_favourite_id") val tmEmployeeFavouriteId: Long,
    @SerializedName("company_id") val companyId: Long,
    @SerializedName("tm_employee_id") val tmEmployeeId: Long,
    @SerializedName("organization_id") val organizationId: Long,
    @SerializedName("org_location_id") val orgLocationId: Long,
    @SerializedName("org_sublocation_id") val orgSublocationId: Long
)
