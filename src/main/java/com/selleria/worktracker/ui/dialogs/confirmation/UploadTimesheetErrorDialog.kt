/*
 * Builds confirmation dialogs for timesheets the server refused. uploadErrorMessage formats the
 * day, start time, end time and server text into one message. newInstance stores that message and
 * a confirm-label resource id in arguments. The three public builders differ only in where the
 * values come from and which label they pass: retry for raw values, delete for a pending
 * timesheet. The caller must attach the confirm action with setConfirmationDialogListener, because
 * the builders return the fragment without one.
 */
package com.selleria.worktracker.ui.dialogs.confirmation

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.selleria.worktracker.R
import com.selleria.worktracker.io.interactor.UploadFilledTimesheetsInteractor.UploadFilledTimesheetsResult.FilledTimesheetWithErrorMsg
import com.selleria.worktracker.utils.toFormattedDate
import com.selleria.worktracker.utils.toFormattedTime

/** Shows why the server refused a timesheet; the confirm button runs the listener. */
class ConfirmationDialogFragment : DialogFragment() {

    /**
     * The listener is not saved in arguments, so after recreation the confirm button only closes
     * the dialog.
     */
    private var listener: (() -> Unit)? = null

    /**
     * Call this after building and before showing; a later call replaces the earlier listener.
     */
    fun setConfirmationDialogListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_timesheet_refused)
            .setMessage(args.getString(ARG_MESSAGE))
            .setPositiveButton(args.getInt(ARG_CONFIRM)) { _, _ -> listener?.invoke() }
            .setNegativeButton(R.string.button_cancel, null)
            .create()
    }

    companion object {
        private const val ARG_MESSAGE = "arg_message"
        private const val ARG_CONFIRM = "arg_confirm"

        /**
         * The message and label id go into arguments, so the text survives recreation, unlike the
         * listener.
         */
        fun newInstance(message: String, @StringRes confirm: Int) =
            ConfirmationDialogFragment().apply { arguments = bundleOf(ARG_MESSAGE to message, ARG_CONFIRM to confirm) }
    }
}

/** The refused timesheet's day, times and the server's message; confirming retries the upload. */
fun buildUploadTimesheetErrorDialog(
    context: Context,
    date: Long?,
    timeFrom: Long?,
    timeTo: Long?,
    message: String
) = ConfirmationDialogFragment.newInstance(
    uploadErrorMessage(context, date, timeFrom, timeTo, message), R.string.retry
)

/** A pending timesheet the server refused; confirming deletes it. */
@JvmName("buildUploadTimesheetErrorDialogFor")
fun Context.buildUploadTimesheetErrorDialog(dto: FilledTimesheetWithErrorMsg) = with(dto.filledTimesheet) {
    // Inside with, "this" is the timesheet, so the Context is reached through the labelled
    // this@buildUploadTimesheetErrorDialog.
    ConfirmationDialogFragment.newInstance(
        uploadErrorMessage(this@buildUploadTimesheetErrorDialog, date, timeFrom, timeTo, dto.errorMessage),
        R.string.button_delete_timesheet
    )
}

fun buildUploadTimesheetErrorDialog(context: Context, dto: FilledTimesheetWithErrorMsg) =
    context.buildUploadTimesheetErrorDialog(dto)

/**
 * A null date or time becomes an empty string in its slot. For example, timeFrom = null with
 * timeTo set yields an empty start and a formatted end.
 */
private fun uploadErrorMessage(context: Context, date: Long?, timeFrom: Long?, timeTo: Long?, message: String) =
    context.getString(
        R.string.message_timesheet_refused,
        date?.toFormattedDate().orEmpty(),
        timeFrom?.toFormattedTime().orEmpty(),
        timeTo?.toFormattedTime().orEmpty(),
        message
    )
