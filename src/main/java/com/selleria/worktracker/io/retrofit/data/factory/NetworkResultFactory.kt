/*
 * Reads a server error body into NetworkResult.ErrorData: the message, the offered logins, the
 * delete-popup flag and the refreshes the server asks for. Text that is no JSON object throws
 * JsonSyntaxException, so the caller keeps the raw text as the message.
 */
package com.selleria.worktracker.io.retrofit.data.factory

import com.google.gson.Gson
import com.selleria.worktracker.io.retrofit.RefreshRequest
import com.selleria.worktracker.io.retrofit.data.NetworkResult

object NetworkResultFactory {

    private val gson = Gson()

    fun createNetworkResult(message: String): NetworkResult.ErrorData? {
        val json = gson.fromJson(message, NetworkResult.NetworkResultJson::class.java) ?: return null
        return NetworkResult.ErrorData(
            result = json.result,
            message = json.message,
            loginsAvailable = json.loginsAvailable?.map {
                NetworkResult.MultiLoginData(it.entity, it.companyId, it.companyName, it.companyLogoUrl,
                    it.forename, it.surname, it.email, it.title)
            },
            displayDeletePopup = json.displayDeletePopup,
            requestsToRefresh = json.refreshRequired?.let { refresh ->
                listOfNotNull<RefreshRequest>(
                    NetworkResult.RequestNoParam.Me.takeIf { refresh.me == true },
                    NetworkResult.RequestNoParam.EmployeeFavourites.takeIf { refresh.employeeFavourites == true },
                    refresh.timesheet?.let { NetworkResult.TimesheetRequest(it) }
                )
            } ?: emptyList()
        )
    }
}
