package com.selleria.worktracker.ui.timesheet

import com.selleria.worktracker.io.db.data.ShiftAllData

sealed class FillTimesheetState {
    data class LoadSuccess(val shiftAllData: ShiftAllData) : FillTimesheetState()
    data class LoadSublocation(val name: String?) : FillTimesheetState()
    data class LoadError(val error: String) : FillTimesheetState()
    object SubmitInProgress : FillTimesheetState()
    object SubmitSuccess : FillTimesheetState()
    /** [finish] closes the screen after the error is shown. */
    data class SubmitError(val error: String?, val finish: Boolean = false) : FillTimesheetState()
    /** The server refused the timesheet and offers to delete it. */
    data class ShowDialog(val message: String) : FillTimesheetState()
}
