/*
 * The logged-in employee's profile and company settings, stored by AuthPrefs as JSON. ProfileData()
 * is the empty profile; mapLat/mapLng are 0f until a home location is set, travelDistance is in km
 * (0 = unlimited) and lengthUnits is "metric" or "imperial".
 */
package com.selleria.worktracker.io.db.prefs

import java.util.Date

data class ProfileData(
    val employeeId: Long = 0,
    val companyId: Long = 0,
    val forename: String = "",
    val surname: String = "",
    val email: String = "",
    val imageUrl: String = "",
    val companyName: String = "",
    val companyLogoUrl: String = "",
    val companyPhoneNumber: String = "",
    val mapLat: Float = 0f,
    val mapLng: Float = 0f,
    val companyLat: Double = 0.0,
    val companyLng: Double = 0.0,
    val travelDistance: Int = 0,
    val lengthUnits: String = "metric",
    val locationReadonly: Boolean = false,
    val requireEditLocation: Boolean = false,
    val complianceModule: Boolean = false,
    val complianceExpiryDate: Date? = null,
    val isIntroAvailable: Boolean = false,
    val payRateInApp: Boolean = false,
    val displaySublocation: Boolean = false,
    val displayShiftCode: Boolean = false,
    val employeeAllowReducedBreak: Boolean = false,
    val employeeFavouriteSublocations: Boolean = false,
)
