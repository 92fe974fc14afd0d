/*
 * The backend's REST calls, relative to the base URL. Rx callers get Single<Response<T>>, coroutine
 * callers suspend and get Response<T>; bodies of calls that answer {} are read as ResponseBody.
 */
package com.selleria.worktracker.io.retrofit

import com.selleria.worktracker.feature.introduction.model.EmployeeIntroDto
import com.selleria.worktracker.io.db.data.Page
import com.selleria.worktracker.io.db.data.PageDetail
import com.selleria.worktracker.io.retrofit.data.AppVersionResponse
import com.selleria.worktracker.io.retrofit.data.AvailabilityRequest
import com.selleria.worktracker.io.retrofit.data.AvailabilityResponse
import com.selleria.worktracker.io.retrofit.data.CreateShiftRequest
import com.selleria.worktracker.io.retrofit.data.EventResponse
import com.selleria.worktracker.io.retrofit.data.FavouriteItemResponse
import com.selleria.worktracker.io.retrofit.data.FavouriteRequest
import com.selleria.worktracker.io.retrofit.data.LocationRequest
import com.selleria.worktracker.io.retrofit.data.LoginRequest
import com.selleria.worktracker.io.retrofit.data.NotificationResponse
import com.selleria.worktracker.io.retrofit.data.NotificationStatusRequest
import com.selleria.worktracker.io.retrofit.data.OrgSubLocationResponse
import com.selleria.worktracker.io.retrofit.data.OrganizationResponse
import com.selleria.worktracker.io.retrofit.data.ProfileDataResponse
import com.selleria.worktracker.io.retrofit.data.RefreshTokenRequest
import com.selleria.worktracker.io.retrofit.data.RoleResponse
import com.selleria.worktracker.io.retrofit.data.TimesheetDistanceResponse
import com.selleria.worktracker.io.retrofit.data.TimesheetResponse
import com.selleria.worktracker.io.retrofit.data.TimesheetStatusRequest
import com.selleria.worktracker.io.retrofit.data.TokenResponse
import com.selleria.worktracker.io.retrofit.data.compliance.ComplianceRequirementTo
import com.selleria.worktracker.io.retrofit.data.compliance.ComplianceTo
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Every call runs through the client holding AuthInterceptor and CacheInterceptor. Each call
 * therefore carries the bearer token, except auth/login and auth/refresh, and a GET that cannot
 * reach the server may be answered from the disk cache. Because the return types wrap Response<T>,
 * an HTTP error status does not fail the Single or throw from a suspend call. Only a failure to
 * get any answer does that, so callers check the status themselves, for example with
 * toNetworkResult. A Single makes a fresh request on each subscribe and none before.
 */
interface Api {

    @POST("auth/login")
    fun login(@Body body: LoginRequest): Single<Response<TokenResponse>>

    /**
     * AuthInterceptor calls this itself with blockingGet after a 401 and lets it through without a
     * bearer header. The returned TokenResponse goes to AuthPrefs.saveTokens.
     */
    @POST("auth/refresh")
    fun refreshToken(@Body body: RefreshTokenRequest): Single<Response<TokenResponse>>

    /**
     * An empty map is the default body of each POST here that takes no fields. A caller may still
     * pass its own map.
     */
    @POST("auth/logout")
    fun logout(@Body body: Map<String, String> = emptyMap()): Single<Response<ResponseBody>>

    /**
     * RefreshProcessor passes an empty string when no FCM token is stored, so the parameter is
     * still sent, with an empty value.
     */
    @GET("me")
    fun getProfile(@Query("fcm_token") fcmToken: String): Single<Response<ProfileDataResponse>>

    @PUT("me/location")
    fun updateLocation(@Body body: LocationRequest): Single<Response<ResponseBody>>

    @GET("employee_availability")
    fun getAvailability(): Single<Response<List<AvailabilityResponse>>>

    @POST("employee_availability")
    fun updateAvailability(@Body body: AvailabilityRequest): Single<Response<ResponseBody>>

    @GET("notifications")
    fun getNotifications(): Single<Response<List<NotificationResponse>>>

    /**
     * The id fills {id} in the path. Every other {id} call here works the same way.
     */
    @PUT("notifications/{id}")
    fun putNotificationStatus(@Path("id") id: Long, @Body body: NotificationStatusRequest): Single<Response<ResponseBody>>

    @POST("notifications/{id}/received")
    fun sendNotificationReceived(@Path("id") id: Long, @Body body: Map<String, String> = emptyMap()): Single<Response<ResponseBody>>

    @GET("events/my")
    fun getEventsMy(): Single<Response<List<EventResponse>>>

    @GET("events/my/{id}")
    fun getEventMy(@Path("id") id: Long): Single<Response<EventResponse>>

    /**
     * A null argument leaves its parameter out. Each list element becomes its own repeated
     * parameter, so roleIds = [3, 7] sends tm_role_id=3&tm_role_id=7, and an empty list sends
     * none. offset is always sent, and the dates go as strings the caller has already formatted.
     */
    @GET("events")
    fun getEvents(
        @Query("date_from") dateFrom: String?,
        @Query("date_to") dateTo: String?,
        @Query("substatus") substatuses: List<String>?,
        @Query("tm_role_id") roleIds: List<Long>?,
        @Query("org_sublocation_id") orgSublocationIds: List<Long>?,
        @Query("offset") offset: Int
    ): Single<Response<List<EventResponse>>>

    @GET("events/{id}")
    fun getEvent(@Path("id") id: Long): Single<Response<EventResponse>>

    @PUT("timesheets/status")
    fun putTimesheetStatus(@Body body: TimesheetStatusRequest): Single<Response<TimesheetResponse>>

    @Multipart
    @POST("timesheets/{id}/fill")
    fun fillTimesheet(
        @Path("id") timesheetId: Long,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part signature: MultipartBody.Part
    ): Single<Response<ResponseBody>>

    @GET("timesheets/{id}/distance")
    fun getTimesheetDistance(@Path("id") timesheetId: Long, @Query("tm_event_id") eventId: Long): Single<Response<TimesheetDistanceResponse>>

    @GET("organizations")
    fun getOrganizations(): Single<Response<List<OrganizationResponse>>>

    /**
     * Suspend calls like this one return the Response directly. networkResult and apiResult run
     * them on the IO dispatcher and turn thrown failures into results.
     */
    @GET("org_sublocations/{id}")
    suspend fun getSubLocation(@Path("id") id: Long): Response<OrgSubLocationResponse>

    @GET("roles")
    fun getRoles(): Single<Response<List<RoleResponse>>>

    @GET("api_pages")
    fun getPages(): Single<Response<List<Page>>>

    @GET("api_pages/{id}")
    fun getPageDetail(@Path("id") id: Long): Single<Response<PageDetail>>

    /**
     * platform defaults to "android", so callers normally pass nothing.
     */
    @GET("app_versions")
    suspend fun getAppVersions(@Query("platform") platform: String = "android"): Response<List<AppVersionResponse>>

    @GET("employee_favourites")
    fun getFavourites(): Single<Response<List<FavouriteItemResponse>>>

    @POST("employee_favourites")
    fun addFavourite(@Body body: FavouriteRequest): Single<Response<FavouriteItemResponse>>

    @DELETE("employee_favourites/{id}")
    suspend fun deleteFavourite(@Path("id") id: Long): Response<ResponseBody>

    @GET("compliance")
    suspend fun getCompliance(): Response<List<ComplianceTo>>

    @GET("compliance_requirements")
    suspend fun getComplianceRequirements(): Response<List<ComplianceRequirementTo>>

    /**
     * One file part is sent per call, and the path id picks the compliance record it belongs to.
     */
    @Multipart
    @POST("compliance/{id}/attachments")
    suspend fun sendComplianceAttachment(@Path("id") complianceId: Long, @Part file: MultipartBody.Part): Response<ResponseBody>

    @POST("compliance/{id}/approve")
    suspend fun approveCompliance(@Path("id") complianceId: Long, @Body body: Map<String, String> = emptyMap()): Response<ResponseBody>

    @GET("employee_introduction")
    suspend fun getEmployeeIntroduction(): Response<List<EmployeeIntroDto>>

    @Multipart
    @POST("employee_introduction/signature")
    suspend fun uploadSignature(@Part file: MultipartBody.Part): Response<ResponseBody>

    @POST("employee_introduction/approve_terms")
    suspend fun approveTerms(@Body body: Map<String, String> = emptyMap()): Response<ResponseBody>

    @POST("employee_introduction/finish")
    suspend fun finishIntroduction(@Body body: Map<String, String> = emptyMap()): Response<ResponseBody>

    /**
     * Answers in the same OrganizationResponse shape as getOrganizations, so OrganizationMapper
     * can read both.
     */
    @GET("shifts/create_data")
    fun getShiftCreateData(): Single<Response<List<OrganizationResponse>>>

    @POST("shifts")
    fun createShift(@Body body: CreateShiftRequest): Single<Response<EventResponse>>

    @GET("shifts/created")
    fun getCreatedShifts(): Single<Response<List<EventResponse>>>

    /**
     * Answers with a TimesheetResponse, not with the shift.
     */
    @POST("shifts/{id}/assign")
    fun assignShift(@Path("id") shiftId: Long, @Body body: Map<String, String> = emptyMap()): Single<Response<TimesheetResponse>>

    /**
     * An absolute url replaces the base URL, and a relative one is resolved against it. The body
     * comes back unconverted, and the interceptors still add the bearer token and the cache
     * fallback.
     */
    @GET
    fun getRaw(@Url url: String): Single<Response<ResponseBody>>
}
