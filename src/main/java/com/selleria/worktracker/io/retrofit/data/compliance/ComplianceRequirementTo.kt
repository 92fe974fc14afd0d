/*
 * Describes a compliance requirement by id and name, with its repeat period and optional expiry
 * extension kept as raw strings.
 */
package com.selleria.worktracker.io.retrofit.data.compliance

import com.google.gson.annotations.SerializedName

data class ComplianceRequirementTo(
    @SerializedName("co_requirement_id")
    val id: Long,

    @SerializedName("name")
    val name: String,

    @SerializedName("repeat_period")
    val repeatPeriod: String,

    @SerializedName("expiry_extension")
    val expiryExtension: String?
)
