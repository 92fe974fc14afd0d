/*
 * Wraps the outcome of a Retrofit call as body, HTTP status, error and a more-results flag, built
 * either from a Response or from a thrown Throwable. Status checks are delegated to ApiUtils. On
 * failure the throwable's message goes into NetworkError, whose init parses it with
 * NetworkResultFactory into ErrorData and replaces the message with the parsed one. The Json
 * classes mirror the server's error body through Gson names. ErrorData and the Parcelable
 * MultiLoginData hold the same fields without Gson annotations.
 */
package com.selleria.worktracker.io.retrofit.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.selleria.worktracker.fcm.analytics.AnalyticsEvents
import com.selleria.worktracker.io.retrofit.ApiUtils
import com.selleria.worktracker.io.retrofit.RefreshRequest
import com.selleria.worktracker.io.retrofit.data.factory.NetworkResultFactory

import kotlinx.parcelize.Parcelize

import retrofit2.Response

class NetworkResult<out T>(
        val data: T?,
        val code: Int,
        val error: NetworkError?,
        val hasMoreResults: Boolean) {

    constructor(response: Response<T>): this(
            data = response.body(),
            code = response.code(),
            error = null,
            hasMoreResults = response.raw().header("X-Has-More-Results") == "1")

    /**
     * Code 0 stands for a failure where no HTTP response was received.
     */
    constructor(throwable: Throwable): this(
            data = null,
            code = 0,
            error = NetworkError(throwable.message),
            hasMoreResults = false)

    /**
     * Neither constructor sets this, so it stays null until a caller assigns it.
     */
    var requestPathSegments: List<String>? = null

    fun isSuccessful(): Boolean = ApiUtils.isCodeOk(code)

    fun isUnauthorized(): Boolean = ApiUtils.isUnauthorized(code)

    fun isBadRequest(): Boolean = ApiUtils.isBadRequest(code)

    data class NetworkError(var errorMessage: String?, var errorData: ErrorData? = null) {

        init {
            // The raw message is parsed as a server error body and replaced by its user-facing text
            try {
                errorMessage = when {
                    // A host-resolution failure gets fixed offline text without parsing, and
                    // errorData keeps its constructor value.
                    errorMessage?.startsWith("Unable to resolve host") ?: false  -> "There is currently no Internet connection available. Please try again later."
                    else -> {
                        // If the factory throws, errorMessage is never reassigned and keeps the
                        // raw text.
                        this.errorData = errorMessage?.let { NetworkResultFactory.createNetworkResult(it) }
                        // A null or blank message gives null; otherwise the parsed message, or
                        // null when parsing produced no ErrorData.
                        if (errorMessage.isNullOrBlank()) null else this.errorData?.message
                    }
                }
          } catch (e: JsonSyntaxException) {
          } catch (e:Exception) {
            // A JsonSyntaxException is swallowed without logging; only other exceptions reach
            // analytics.
            AnalyticsEvents.logException(e)
          }
        }
    }

    data class NetworkResultJson(
            @SerializedName("result") val result: String?,
            @SerializedName("message") val message: String,
            @SerializedName("logins_available") val loginsAvailable: List<MultiLoginDataJson>?,
            @SerializedName("display_delete_popup") val displayDeletePopup: Boolean?,
            @SerializedName("refresh_required") val refreshRequired: RefreshRequired?
    )

    data class RefreshRequired(
            val me: Boolean? = null,
            @SerializedName("employee_favourites") val employeeFavourites: Boolean? = null,
            val timesheet: Long? = null
    )

    data class MultiLoginDataJson(
            @SerializedName("entity") val entity: String,
            @SerializedName("company_id") val companyId: Long,
            @SerializedName("company_name") val companyName: String,
            @SerializedName("company_logo_url") val companyLogoUrl: String?,
            @SerializedName("forename") val forename: String,
            @SerializedName("surname") val surname: String,
            @SerializedName("email") val email: String,
            @SerializedName("title") val title: String
    )

    data class ErrorData(
            val result: String?,
            val message: String,
            val loginsAvailable: List<MultiLoginData>?,
            val displayDeletePopup: Boolean?,
            val requestsToRefresh: List<RefreshRequest>
    )

    /**
     * Parcelize generates the Parcelable code, so login choices can travel in Bundles or Intents.
     */
    @Parcelize
    data class MultiLoginData(
            val entity: String,
            val companyId: Long,
            val companyName: String,
            val companyLogoUrl: String?,
            val forename: String,
            val surname: String,
            val email: String,
            val title: String
    ) : Parcelable

    /**
     * Implemented by RequestNoParam for reloads without arguments and by TimesheetRequest for one
     * carrying an id.
     */
    interface RequestToRefresh

    enum class RequestNoParam : RequestToRefresh {
        Me,
        EmployeeFavourites
    }

    data class TimesheetRequest(val id: Long) : RequestToRefresh

}
