/*
 * Holds a company's settings as Gson reads them from JSON, including map coordinates, availability
 * substatuses and app display flags.
 */
package com.selleria.worktracker.io.retrofit.data

import com.google.gson.annotations.SerializedName

/**
 * Several properties differ from their JSON keys; for example, employee_introduction fills
 * isIntroAvailable and employee_availability_statuses fills substatuses. Only substatuses,
 * phoneNumber and lengthUnits are declared nullable.
 */
data class Company(
        @SerializedName("company_id")
        val companyId: Long,
        @SerializedName("company")
        val company: String,
        @SerializedName("company_logo_url")
        val companyLogoUrl: String,
        @SerializedName("map_lat")
        val mapLat: Double,
        @SerializedName("map_lng")
        val mapLng: Double,
        @SerializedName("employee_availability_statuses")
        val substatuses: List<AvailabilitySubstatus>?,
        @SerializedName("phone")
        val phoneNumber: String?,
        @SerializedName("length_units")
        val lengthUnits: String?,
        @SerializedName("employee_introduction")
        val isIntroAvailable: Boolean,
        @SerializedName("ste_pay_rate_in_app")
        val payRateInApp: Boolean,
        @SerializedName("app_shift_code_display")
        val shiftCodeDisplay: Boolean,
        @SerializedName("app_org_sublocation_display")
        val sublocationDisplay: Boolean
)
