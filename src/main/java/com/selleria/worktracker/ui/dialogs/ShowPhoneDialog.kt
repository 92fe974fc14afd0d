/*
 * Shows a phone number in a dialog with only an OK button. show puts the number into the
 * arguments, and onCreateDialog reads it back from there, so the dialog can be rebuilt after
 * recreation.
 */
package com.selleria.worktracker.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.selleria.worktracker.R

/** Shows the company's phone number where no app can dial it. */
class ShowPhoneDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_company_phone)
            .setMessage(requireArguments().getString(ARG_PHONE))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        private const val ARG_PHONE = "arg_phone"

        // Each call shows a new dialog under the same tag.
        fun show(fragmentManager: FragmentManager, phone: String) {
            ShowPhoneDialog().apply { arguments = Bundle().apply { putString(ARG_PHONE, phone) } }
                .show(fragmentManager, "show_phone_dialog")
        }
    }
}
