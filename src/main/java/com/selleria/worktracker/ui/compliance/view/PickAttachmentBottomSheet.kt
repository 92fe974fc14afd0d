/*
 * Picks an attachment for a compliance item: each source opens the system's picker for its
 * type, and the picked file is uploaded; the sheet stays while it is sent and closes with the
 * button's success message.
 */
package com.selleria.worktracker.ui.compliance.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selleria.worktracker.R
import com.selleria.worktracker.databinding.BottomSheetPickAttachmentBinding
import com.selleria.worktracker.databinding.BottomSheetPickAttachmentItemBinding
import com.selleria.worktracker.domain.model.ComplianceButton
import com.selleria.worktracker.feature.introduction.model.UploadState
import com.selleria.worktracker.ui.common.showLoading
import com.selleria.worktracker.ui.compliance.viewmodel.PickAttachmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Every run of the sheet reads the compliance id and the optional success text from its argument
 * bundle. It has to be created through show, because requireArguments throws when no bundle was
 * set.
 */
class PickAttachmentBottomSheet : BottomSheetDialogFragment() {

    /**
     * The view model is scoped to this fragment by Koin, so the upload state outlives a rotation
     * that recreates the sheet's view.
     */
    private val viewModel: PickAttachmentViewModel by viewModel()

    /**
     * The launcher is registered as a field initializer, which runs before the fragment is
     * created, as the Activity Result API requires. A null uri means the picker was closed without
     * a choice, and then nothing is sent.
     */
    private val pickAttachment = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.sendAttachment(requireArguments().getLong(ARG_COMPLIANCE_ID), it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetPickAttachmentBinding.inflate(inflater, container, false)
        // One row is inflated per SOURCES entry and attached straight to buttonsContainer, so the
        // rows keep the list's order: photo first, then file.
        SOURCES.forEach { (name, type) ->
            BottomSheetPickAttachmentItemBinding.inflate(inflater, binding.buttonsContainer, true).apply {
                buttonText.setText(name)
                root.setOnClickListener { pickAttachment.launch(type) }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        // Because LiveData replays its last value, a recreated view picks up an IN_PROGRESS upload
        // and shows the loading state again.
        viewModel.uploadState.observe(viewLifecycleOwner) { state ->
            showLoading(state.isInProgress, getString(R.string.info_text_uploading_data))
            // While the upload runs, back presses and outside taps cannot close the sheet, so the
            // SUCCESS or FAILED result still finds it observing.
            isCancelable = !state.isInProgress
            when (state) {
                UploadState.SUCCESS -> {
                    // The success text is null when the button had none, and then the sheet just
                    // closes without a toast.
                    requireArguments().getString(ARG_SUCCESS)?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() }
                    dismiss()
                }
                // On failure the sheet stays open, so the worker can pick again. IDLE and
                // IN_PROGRESS fall to the empty branch.
                UploadState.FAILED -> Toast.makeText(requireContext(), R.string.error_upload_data, Toast.LENGTH_LONG).show()
                else -> {}
            }
        }
    }

    companion object {
        private const val TAG = "PickAttachmentBottomSheet"
        private const val ARG_COMPLIANCE_ID = "arg_compliance_id"
        private const val ARG_SUCCESS = "arg_success"

        /** The sources offered: a name and the type of content the picker shows. */
        private val SOURCES = listOf(R.string.attachment_photo to "image/*", R.string.attachment_file to "*/*")

        /**
         * The compliance id and success message are packed into the arguments, so they survive the
         * system recreating the sheet.
         */
        fun show(fragmentManager: FragmentManager, button: ComplianceButton) {
            PickAttachmentBottomSheet().apply {
                arguments = Bundle().apply {
                    putLong(ARG_COMPLIANCE_ID, button.complianceId)
                    putString(ARG_SUCCESS, button.successMessage)
                }
            }.show(fragmentManager, TAG)
        }
    }
}
