/*
 * The logged-in employee's profile with the company settings, as the me call returns it.
 */
package com.selleria.worktracker.io.retrofit.data

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson fills these fields reflectively, so a key missing from the JSON leaves a Boolean false and
 * an object or String field null, whatever its Kotlin type says. map_lat, map_lng and
 * travel_distance are nullable; their stored copies are what UpdateLocationInteractor overwrites.
 * complianceExpiryDate is parsed with the date settings of the Gson instance in use.
 */
data class ProfileDataResponse(
    @SerializedName("tm_employee_id") val tmEmployeeId: Long,
    @SerializedName("forename") val forename: String,
    @SerializedName("surname") val surname: String,
    @SerializedName("email") val email: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("map_lat") val mapLat: Float?,
    @SerializedName("map_lng") val mapLng: Float?,
    @SerializedName("travel_distance") val travelDistance: Int?,
    @SerializedName("location_readonly") val locationReadonly: Boolean,
    @SerializedName("require_edit_location") val requireEditLocation: Boolean,
    @SerializedName("compliance_module") val complianceModule: Boolean,
    @SerializedName("compliance_expiry_date") val complianceExpiryDate: Date?,
    @SerializedName("employee_allow_reduced_break") val employeeAllowReducedBreak: Boolean,
    @SerializedName("employee_favourite_sublocations") val employeeFavouriteSublocations: Boolean,
    @SerializedName("company") val company: Company
)
