/*
 * Uploads the current employee's locally stored, not yet uploaded filled timesheets one at a time
 * and writes each outcome back into the Room database. uploadAll snapshots the pending rows, calls
 * upload for each and folds the per-row results into counts and the last error. upload posts one
 * row and updates it through onSuccess or onError. A volatile flag makes overlapping uploadAll
 * calls return null, and computeResult reduces the totals to one outcome.
 */
package com.selleria.worktracker.io.interactor

import android.content.Context
import com.selleria.worktracker.R
import com.selleria.worktracker.fcm.analytics.AnalyticsEvents
import com.selleria.worktracker.io.db.data.FilledTimesheet
import com.selleria.worktracker.io.db.prefs.AuthPrefs
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.UploadFilledTimesheetsInteractor.UploadFilledTimesheetResult.Failed
import com.selleria.worktracker.io.interactor.UploadFilledTimesheetsInteractor.UploadFilledTimesheetResult.IncorrectResponse
import com.selleria.worktracker.io.interactor.UploadFilledTimesheetsInteractor.UploadFilledTimesheetResult.Success
import com.selleria.worktracker.io.interactor.UploadFilledTimesheetsInteractor.UploadFilledTimesheetsResult.FilledTimesheetWithErrorMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadFilledTimesheetsInteractor(
    private val roomDB: RoomDB,
    private val postFillTimesheetInteractor: PostFillTimesheetInteractor,
    private val authPrefs: AuthPrefs,
    private val context: Context
) {

    /**
     * Set for the whole of uploadAll and cleared in its finally block, so a thrown exception does
     * not leave later calls returning null.
     */
    @Volatile
    private var inProgress = false

    suspend fun uploadAll(): UploadFilledTimesheetsResult? {
        if (inProgress) return null
        inProgress = true
        return try { withContext(Dispatchers.IO) {
            // blockingFirst takes one snapshot of this employee's pending rows. Rows saved after
            // this point wait for a later pass.
            val filledTimesheets = roomDB.filledTimesheetDao()
                .getUnuploadedFilledTimesheets(authPrefs.getProfileData().employeeId)
                .blockingFirst()
            var success = 0
            var failed = 0

            var incorrectResponse = false
            // Each failure overwrites errorMessage, so the result carries the message of the last
            // failed row, not the first.
            var errorMessage: String? = null
            var filledTimesheetWithError: FilledTimesheetWithErrorMsg? = null
            filledTimesheets.forEach {
                when (val result = upload(it)) {
                    Success -> success++
                    IncorrectResponse -> {
                        failed++
                        incorrectResponse = true
                    }
                    is Failed -> {
                        errorMessage = result.error
                        failed++
                        if (result is Failed.WithPopup) {
                            // Only the last row whose failure asked for a popup is kept. It is
                            // paired with the adjusted error text, or an empty string when that
                            // text is null.
                            filledTimesheetWithError = FilledTimesheetWithErrorMsg(it, errorMessage ?: "")
                        }
                    }
                }
            }
            UploadFilledTimesheetsResult(
                filledTimesheets.size,
                success,
                failed,
                errorMessage,
                incorrectResponse,
                filledTimesheetWithError
            )
        } } finally { inProgress = false }
    }

    suspend fun upload(filledTimesheet: FilledTimesheet): UploadFilledTimesheetResult {
        return withContext(Dispatchers.IO) {
            val result =
                postFillTimesheetInteractor.single(PostFillTimesheetInteractor.Params(filledTimesheet)).blockingGet()
            if (result.isSuccessful()) {
                onSuccess(filledTimesheet)
                Success
            } else {
                var errorMsg = result.error?.errorMessage
                // A message such as "Server busy. Please try again later." becomes "Server busy.
                // We will retry later.", because a failed row is not marked uploaded.
                if (errorMsg?.endsWith("Please try again later.") == true) {
                    errorMsg = errorMsg.replace("Please try again later.", "We will retry later.")
                }
                onError(filledTimesheet, errorMsg)
                // A popup result needs errorData to be present and displayDeletePopup to be
                // exactly true. Null errorData, or a null or false flag, gives WithError.
                result.error?.errorData?.let {
                    if (it.displayDeletePopup == true) {
                        Failed.WithPopup(errorMsg, it.message)
                    } else Failed.WithError(errorMsg)
                } ?: Failed.WithError(errorMsg)
            }
        }
    }

    private fun onSuccess(filledTimesheet: FilledTimesheet) {
        AnalyticsEvents.logEvent("TimesheetSaveSuccess")
        filledTimesheet.copy(
            uploaded = true
        ).let { roomDB.filledTimesheetDao().insertFilledTimesheet(it) }
        // Copies the uploaded totalTime, converted with toInt, onto the timesheet with the same
        // id. If no timesheet matches, nothing is written.
        roomDB.timesheetDao()
            .getAllTimesheets()
            .blockingFirst()
            .find { it.id == filledTimesheet.timesheetId }
            ?.copy(totalTime = filledTimesheet.totalTime.toInt())
            ?.let { roomDB.timesheetDao().insertTimesheet(it) }
    }

    private fun onInvalidResponse(filledTimesheet: FilledTimesheet) {
        AnalyticsEvents.logEvent("TimesheetSaveInvalidResponse")
        filledTimesheet.copy(
            error = context.getString(R.string.error_fill_timesheet_false)
        ).let { roomDB.filledTimesheetDao().insertFilledTimesheet(it) }
    }

    /**
     * Logs the failure with its message, then stores the message on the row, replacing any earlier
     * error. The row's uploaded flag is left unchanged.
     */
    private fun onError(filledTimesheet: FilledTimesheet, error: String?) {
        AnalyticsEvents.logEventWithValue("TimesheetSaveFailed", error)
        filledTimesheet.copy(
            error = error
        ).let { roomDB.filledTimesheetDao().insertFilledTimesheet(it) }
    }

    sealed class UploadFilledTimesheetResult {
        object Success : UploadFilledTimesheetResult()
        object IncorrectResponse : UploadFilledTimesheetResult()
        sealed class Failed : UploadFilledTimesheetResult() {
            abstract val error: String?
            data class WithError(override val error: String?) : Failed()
            data class WithPopup(override val error: String?, val message: String) : Failed()
        }
    }

    /**
     * Totals from one uploadAll pass. Each row adds to exactly one of success or failed, so
     * together they equal toUpload.
     */
    data class UploadFilledTimesheetsResult(
        val toUpload: Int,
        val success: Int,
        val failed: Int,
        val errorMessage: String?,
        val incorrectResponse: Boolean,
        val filledTimesheet: FilledTimesheetWithErrorMsg? = null
    ) {
        data class FilledTimesheetWithErrorMsg(val filledTimesheet: FilledTimesheet, val errorMessage: String)

        /**
         * The checks run in order, so a popup wins over a plain failure. For example, toUpload 3,
         * success 2 and one popup row give WithDeletionPopup. toUpload 0 gives Failed because
         * success is not above zero.
         */
        fun computeResult(): UploadResult =
            when {
                success > 0 && toUpload == success -> UploadResult.Success
                filledTimesheet != null -> UploadResult.WithDeletionPopup
                failed > 0 -> UploadResult.Failed
                else -> UploadResult.Failed
            }

        enum class UploadResult {
            Failed,
            Success,
            WithDeletionPopup
        }
    }
}
