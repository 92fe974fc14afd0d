/*
 * Turns a user spinner position into one of the organisation's users and stores it in the view
 * model. The list comes from the chosen organisation. When there is a single user there is no
 * prompt row, so positions are not shifted.
 */
package com.selleria.worktracker.ui.shifts

import android.view.View
import android.widget.AdapterView
import com.selleria.worktracker.fcm.analytics.AnalyticsEvents
import com.selleria.worktracker.io.retrofit.data.OrgUserResponse

class CreateShiftUserListener internal constructor(private val items: List<OrgUserResponse>,
                                     private val activity: CreateShiftActivity) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Logs only; the chosen user is kept.
        AnalyticsEvents.logEvent("DropdownCancel")
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // For example, with four users, position 1 gives items[0], and position 0 clears the user.
        when (position) {
        // first entry is a placeholder unless there is only one item
            0 -> if (items.size != 1) activity.viewModel.updateUser(null)
            else -> if (items.size == 1) {
                activity.viewModel.updateUser(items[position])
            } else {
                activity.viewModel.updateUser(items[position - 1])
            }
        }
    }
}
