/*
 * A consent dialog with Allow and Cancel buttons. Allow closes it first and then runs the onAllow
 * action that show stored; Cancel only closes it.
 */
package com.selleria.worktracker.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.selleria.worktracker.databinding.DialogAllowReducedBreakBinding

/** Asks the worker to consent to a break shorter than the minimum. */
class AllowReducedBreakFragmentDialog : DialogFragment() {

    /**
     * The action lives in a plain field, not in the arguments. After the system recreates the
     * dialog it is null, and Allow then only closes the dialog.
     */
    var onAllow: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogAllowReducedBreakBinding.inflate(inflater, container, false).apply {
            buttonAllow.setOnClickListener {
                // The dialog is dismissed before the action runs, so an action that opens another
                // dialog does not stack it under this one.
                dismiss()
                onAllow?.invoke()
            }
            buttonCancel.setOnClickListener { dismiss() }
        }.root

    companion object {
        private const val TAG = "allow_reduced_break_dialog"

        fun show(activity: FragmentActivity, onAllow: () -> Unit) {
            AllowReducedBreakFragmentDialog().also { it.onAllow = onAllow }
                .show(activity.supportFragmentManager, TAG)
        }
    }
}
