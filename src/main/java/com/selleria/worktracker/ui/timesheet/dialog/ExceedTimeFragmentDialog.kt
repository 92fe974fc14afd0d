/*
 * Builds the exceed-time alert in two steps: show stores the preformatted expected and total
 * strings and the type in the arguments, then onCreateDialog reads them back to pick the buttons.
 */
package com.selleria.worktracker.ui.timesheet.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.selleria.worktracker.R

/**
 * Warns that the real total time differs from the expected one. [ExceedTimeDialogType.FULL] lets the
 * worker continue (to signing) or go back; [ExceedTimeDialogType.WARNING] only informs.
 */
class ExceedTimeFragmentDialog : DialogFragment() {

    enum class ExceedTimeDialogType { FULL, WARNING }

    /**
     * This callback is held only on this instance, not in the arguments, so a dialog the system
     * recreates comes back with it null and Continue then does nothing.
     */
    var onContinue: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The arguments are required, so a dialog created without show throws
        // IllegalStateException here.
        val args = requireArguments()
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_exceed_time)
            .setMessage(getString(R.string.message_exceed_time, args.getString(ARG_EXPECTED), args.getString(ARG_TOTAL)))
        // Any type other than FULL, including a missing argument, gets the OK-only form; the enum
        // survives the Bundle because enums are Serializable.
        return if (args.getSerializable(ARG_TYPE) == ExceedTimeDialogType.FULL) {
            builder.setPositiveButton(R.string.button_continue) { _, _ -> onContinue?.invoke() }
                .setNegativeButton(R.string.button_cancel, null)
        } else {
            builder.setPositiveButton(android.R.string.ok, null)
        }.create()
    }

    companion object {
        private const val TAG = "exceed_time_dialog"
        private const val ARG_EXPECTED = "arg_expected"
        private const val ARG_TOTAL = "arg_total"
        private const val ARG_TYPE = "arg_type"

        fun show(
            fm: FragmentManager,
            expected: String,
            total: String,
            type: ExceedTimeDialogType,
            onContinue: () -> Unit
        ) {
            ExceedTimeFragmentDialog().apply {
                arguments = bundleOf(ARG_EXPECTED to expected, ARG_TOTAL to total, ARG_TYPE to type)
                this.onContinue = onContinue
            }.show(fm, TAG)
        }
    }
}
