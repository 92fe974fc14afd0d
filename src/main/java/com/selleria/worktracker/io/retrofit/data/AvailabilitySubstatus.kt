/*
 * Describes one availability substatus as Gson reads it from snake_case JSON keys.
 */
package com.selleria.worktracker.io.retrofit.data

import com.google.gson.annotations.SerializedName

/**
 * isActive is an integer flag, not a Boolean, and includeHandles is a list of handle strings.
 */
data class AvailabilitySubstatus(
        @SerializedName("handle") val handle: String,
        @SerializedName("name") val name: String,
        @SerializedName("include_handles") val includeHandles: List<String>,
        @SerializedName("color") val color: String,
        @SerializedName("is_active")
        val isActive: Int
)
