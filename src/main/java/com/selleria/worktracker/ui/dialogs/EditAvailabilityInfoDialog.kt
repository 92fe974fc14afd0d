/*
 * Explains editing availability. Showing it records the hint as displayed, so entering edit mode
 * shows it only the first time; the info button shows it again.
 */
package com.selleria.worktracker.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.selleria.worktracker.R
import com.selleria.worktracker.io.db.prefs.GlobalPrefs
import org.koin.android.ext.android.inject

class EditAvailabilityInfoDialog : DialogFragment() {

    private val globalPrefs: GlobalPrefs by inject()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        globalPrefs.availabilityHintDisplayed = true
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_edit_availability_info)
            .setMessage(R.string.message_edit_availability_info)
            .setPositiveButton(R.string.button_ok, null)
            .create()
    }

    companion object {
        private const val TAG = "EditAvailabilityInfoDialog"

        fun show(fragmentManager: FragmentManager) {
            EditAvailabilityInfoDialog().show(fragmentManager, TAG)
        }
    }
}
