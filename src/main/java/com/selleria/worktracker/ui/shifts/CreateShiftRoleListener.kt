/*
 * Turns a role spinner position into a role and stores it in the view model, where it is a plain
 * property that no other spinner depends on. A lone role has no prompt row, so positions are not
 * shifted.
 */
package com.selleria.worktracker.ui.shifts

import android.view.View
import android.widget.AdapterView
import com.selleria.worktracker.fcm.analytics.AnalyticsEvents
import com.selleria.worktracker.io.db.data.Role

class CreateShiftRoleListener internal constructor(private val roles: List<Role>,
                                     private val activity: CreateShiftActivity) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Logs only; the role stays as it was.
        AnalyticsEvents.logEvent("DropdownCancel")
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // For example, with three roles, position 3 gives roles[2], and position 0 clears the
        // role.
        when (position) {
            // first entry is a placeholder unless there is only one item
            0 -> if (roles.size != 1) activity.viewModel.updateRole(null)
            else -> if (roles.size == 1) {
                activity.viewModel.updateRole(roles[position])
            } else {
                activity.viewModel.updateRole(roles[position - 1])
            }
        }
    }
}
