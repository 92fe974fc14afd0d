package com.selleria.worktracker.utils

import android.content.Context
import com.selleria.worktracker.io.db.data.ShiftAllData
import com.selleria.worktracker.ui.timesheet.view.FillTimesheetActivity

object TimesheetUtils {

    /** Opens the form that fills the timesheet of [data]'s shift. */
    fun startFillTimesheetActivity(context: Context, data: ShiftAllData) {
        context.startActivity(FillTimesheetActivity.getIntent(context, data.timesheet!!))
    }
}
