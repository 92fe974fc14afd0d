/*
 * JSON request bodies of the Api calls, with the snake_case keys the backend reads.
 */
package com.selleria.worktracker.io.retrofit.data

import com.google.gson.annotations.SerializedName

/**
 * Under Gson's default settings, null fields are left out, so a plain login sends only username
 * and password. companyId and entity match the fields of the logins NetworkResultFactory reads
 * from an error body.
 */
data class LoginRequest(
    val username: String,
    val password: String,
    @SerializedName("company_id") val companyId: Long? = null,
    val entity: String? = null
)

/**
 * AuthInterceptor sends this itself, without a bearer header, after a 401.
 */
data class RefreshTokenRequest(@SerializedName("refresh_token") val refreshToken: String)

/**
 * travel_distance is in kilometres, as UpdateLocationInteractor passes it.
 */
data class LocationRequest(
    @SerializedName("travel_distance") val travelDistance: Int,
    @SerializedName("map_lat") val mapLat: Float,
    @SerializedName("map_lng") val mapLng: Float
)

/**
 * Both dates are yyyy-MM-dd strings from formatServerDate. availability carries the row's state,
 * and substatus carries the comma-joined handles or null.
 */
data class AvailabilityRequest(
    @SerializedName("date_from") val dateFrom: String,
    @SerializedName("date_to") val dateTo: String,
    val availability: String,
    val substatus: String?
)

data class NotificationStatusRequest(@SerializedName("notification_status") val notificationStatus: String)

/**
 * The event id is required; the shift and timesheet ids may be null.
 */
data class TimesheetStatusRequest(
    @SerializedName("tm_event_id") val eventId: Long,
    @SerializedName("tm_shift_id") val shiftId: Long?,
    @SerializedName("tm_timesheet_id") val timesheetId: Long?,
    @SerializedName("timesheet_status") val timesheetStatus: String
)

data class FavouriteRequest(@SerializedName("org_sublocation_id") val orgSublocationId: Long)

/**
 * Every id is required. date, time_from and time_to go exactly as the caller has formatted them.
 */
data class CreateShiftRequest(
    @SerializedName("organization_id") val organizationId: Long,
    @SerializedName("org_location_id") val orgLocationId: Long,
    @SerializedName("org_sublocation_id") val orgSublocationId: Long,
    @SerializedName("org_user_id") val orgUserId: Long,
    @SerializedName("tm_role_id") val roleId: Long,
    val date: String,
    @SerializedName("time_from") val timeFrom: String,
    @SerializedName("time_to") val timeTo: String
)
