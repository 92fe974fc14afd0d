/*
 * Confirms the approval of a compliance item with the popup texts of its approve button; the
 * dialog stays while the approval is sent and closes with the button's success message.
 */
package com.selleria.worktracker.ui.compliance.view

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.selleria.worktracker.R
import com.selleria.worktracker.domain.model.ComplianceButton
import com.selleria.worktracker.feature.introduction.model.UploadState
import com.selleria.worktracker.ui.common.showLoading
import com.selleria.worktracker.ui.compliance.viewmodel.ComplianceApproveViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shown through show, which puts the compliance id and every text into the arguments; the dialog
 * reads them back from there.
 */
class ComplianceApproveDialog : DialogFragment() {

    /**
     * Scoped to this dialog, so the approval state survives a configuration change while the
     * dialog is recreated.
     */
    private val viewModel: ComplianceApproveViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed from onCreate with the fragment as owner, so updates arrive for as long as the
        // dialog exists. The loading indicator follows isInProgress for every state before the
        // outcome is handled.
        viewModel.approveState.observe(this) { state ->
            showLoading(state.isInProgress, getString(R.string.info_text_uploading_data))
            when (state) {
                UploadState.SUCCESS -> {
                    // The toast appears only when the button gave a success message; the dialog
                    // closes either way.
                    requireArguments().getString(ARG_SUCCESS)?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() }
                    dismiss()
                }
                // A failure leaves the dialog open, so the user can press approve again or cancel.
                UploadState.FAILED -> Toast.makeText(requireContext(), R.string.error_upload_data, Toast.LENGTH_LONG).show()
                else -> {}
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Every text comes from the arguments, so the dialog is rebuilt the same way after
        // recreation; a null message leaves the dialog without one.
        val arguments = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments.getString(ARG_TITLE))
            .setMessage(arguments.getString(ARG_MESSAGE))
            // The listener is set in onStart, so that a click does not close the dialog before the approval is sent
            .setPositiveButton(arguments.getString(ARG_APPROVE), null)
            .setNegativeButton(arguments.getString(ARG_CANCEL) ?: getString(R.string.button_cancel), null)
            .create()
    }

    /**
     * Each press sends the approval again. The click does not close the dialog; it closes when the
     * SUCCESS state arrives.
     */
    override fun onStart() {
        super.onStart()
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            viewModel.approve(requireArguments().getLong(ARG_COMPLIANCE_ID))
        }
    }

    companion object {
        private const val TAG = "ComplianceApproveDialog"
        private const val ARG_COMPLIANCE_ID = "arg_compliance_id"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_MESSAGE = "arg_message"
        private const val ARG_APPROVE = "arg_approve"
        private const val ARG_CANCEL = "arg_cancel"
        private const val ARG_SUCCESS = "arg_success"

        /**
         * The title and the approve label fall back to the button's name. A missing cancel label
         * falls back to a default in onCreateDialog, and a missing success message means no toast.
         */
        fun show(fragmentManager: FragmentManager, button: ComplianceButton) {
            ComplianceApproveDialog().apply {
                arguments = Bundle().apply {
                    putLong(ARG_COMPLIANCE_ID, button.complianceId)
                    putString(ARG_TITLE, button.popupTitle ?: button.name)
                    putString(ARG_MESSAGE, button.popupMessage)
                    putString(ARG_APPROVE, button.popupApprove ?: button.name)
                    putString(ARG_CANCEL, button.popupCancel)
                    putString(ARG_SUCCESS, button.successMessage)
                }
            }.show(fragmentManager, TAG)
        }
    }
}
