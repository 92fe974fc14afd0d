/*
 * Turns an organisation spinner position into an organisation, or into null for the prompt, and
 * stores it in the view model. Storing it makes the activity refill the location and user
 * spinners. With a single organisation there is no prompt row, so positions are not shifted.
 */
package com.selleria.worktracker.ui.shifts

import android.view.View
import android.widget.AdapterView
import com.selleria.worktracker.fcm.analytics.AnalyticsEvents
import com.selleria.worktracker.io.retrofit.data.OrganizationResponse

class CreateShiftOrganizationListener internal constructor(private val data: List<OrganizationResponse>,
                                             private val activity: CreateShiftActivity) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Logs the event and leaves the current organisation as it is.
        AnalyticsEvents.logEvent("DropdownCancel")
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // For example, with two organisations, position 1 gives data[0], and position 0 clears the
        // choice.
        when (position) {
        // first entry is a placeholder unless there is only one item
            0 -> if (data.size != 1) activity.viewModel.updateOrganization(null)
            else -> if (data.size == 1) {
                activity.viewModel.updateOrganization(data[position])
            } else {
                activity.viewModel.updateOrganization(data[position - 1])
            }
        }
    }
}
