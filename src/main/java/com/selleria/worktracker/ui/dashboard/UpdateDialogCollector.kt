/*
 * Collects one-shot operations from a flow and shows the update dialog through the activity's
 * fragment manager, ignoring every other operation.
 */
package com.selleria.worktracker.ui.dashboard

import com.selleria.worktracker.ui.dialogs.UpdateAppFragmentDialog
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateDialogCollector(private val activity: DashboardActivity) : FlowCollector<OneShotOperation> {

  override suspend fun emit(value: OneShotOperation) {
    if (value == OneShotOperation.ShowUpdateDialog) {
      UpdateAppFragmentDialog.show(activity.supportFragmentManager)
    }
  }
}
