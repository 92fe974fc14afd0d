/*
 * Maps one employee availability record from JSON, using Gson's SerializedName keys to turn
 * snake_case fields into camelCase properties.
 */
package com.selleria.worktracker.io.retrofit.data

import com.google.gson.annotations.SerializedName

/**
 * The date range and the created and modified timestamps stay raw strings, and nothing here parses
 * them.
 */
data class AvailabilityResponse(
        @SerializedName("tm_employee_availability_id") val tmEmployeeAvailabilityId: Long,
        @SerializedName("company_id") val companyId: Long,
        @SerializedName("tm_employee_id") val tmEmployeeId: Long,
        @SerializedName("date_from") val dateFrom: String,
        @SerializedName("date_to") val dateTo: String,
        @SerializedName("availability") val availability: String,
        @SerializedName("substatus") val substatus: String,
        @SerializedName("notes") val notes: String,
        @SerializedName("created") val created: String,
        @SerializedName("modified") val modified: String
)
