/*
 * Models one compliance record, linked to its requirement through requirementId, together with the
 * buttons it offers.
 */
package com.selleria.worktracker.io.retrofit.data.compliance

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * isActive and isApproved are integers rather than booleans, and both dates and the button list
 * may be null.
 */
data class ComplianceTo(
    @SerializedName("co_compliance_id")
    val id: Long,

    @SerializedName("co_requirement_id")
    val requirementId: Long,

    @SerializedName("is_active")
    val isActive: Int,

    @SerializedName("is_approved")
    val isApproved: Int,

    @SerializedName("compliance_period")
    val period: String,

    @SerializedName("expiry_date")
    val expiryDate: Date?,

    @SerializedName("active_date")
    val activeDate: Date?,

    @SerializedName("buttons")
    val buttons: List<ComplianceButtonTo>?
)
