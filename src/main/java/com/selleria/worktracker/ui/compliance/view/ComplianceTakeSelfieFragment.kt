/*
 * A compliance item's selfie: TakeSelfieFragment in its container, given the button's instructions
 * and the compliance item the photo goes to; once the photo is uploaded the selfie closes with the
 * button's success message and the list is refreshed.
 */
package com.selleria.worktracker.ui.compliance.view

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import com.selleria.worktracker.R
import com.selleria.worktracker.domain.model.ComplianceButton
import com.selleria.worktracker.feature.introduction.model.UploadState
import com.selleria.worktracker.feature.introduction.view.TakeSelfieFragment
import com.selleria.worktracker.feature.introduction.viewmodel.TakeSelfieViewModel
import com.selleria.worktracker.ui.availableshifts.fragments.BaseFragment
import com.selleria.worktracker.ui.compliance.viewmodel.ComplianceViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ComplianceTakeSelfieFragment : BaseFragment() {

    /**
     * Shares the activity's ComplianceViewModel, so the refresh after an upload reloads the list
     * that the activity shows.
     */
    private val complianceViewModel: ComplianceViewModel by sharedViewModel()

    override fun onSetContentView() = R.layout.fragment_compliance_take_selfie

    override fun onInitView(view: View) {
        // After recreation, the child fragment manager already holds the TakeSelfieFragment, so it
        // is reused rather than added twice. A new one is committed with commitNow so that it is
        // added before its view model is read.
        val selfie = childFragmentManager.findFragmentById(R.id.fragment_container) as? TakeSelfieFragment
            ?: TakeSelfieFragment().also {
                childFragmentManager.beginTransaction().replace(R.id.fragment_container, it).commitNow()
            }
        // The selfie fragment's own view model gets the id of the compliance item the photo
        // belongs to and the button's instructions.
        selfie.getViewModel<TakeSelfieViewModel>().apply {
            complianceId = requireArguments().getLong(ARG_COMPLIANCE_ID)
            content.value = requireArguments().getString(ARG_CONTENT)
            // Observed with the view's lifecycle, so the observer goes away with the view and a
            // recreated view adds only its own.
            uploadState.observe(viewLifecycleOwner) { state ->
                if (state == UploadState.SUCCESS) {
                    requireArguments().getString(ARG_SUCCESS)?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() }
                    complianceViewModel.refresh()
                    // Popping the activity's back stack removes the entry that takeSelfie added,
                    // and ComplianceActivity's listener then hides the selfie container.
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        }
    }

    companion object {
        private const val ARG_COMPLIANCE_ID = "arg_compliance_id"
        private const val ARG_CONTENT = "arg_content"
        private const val ARG_SUCCESS = "arg_success"

        /** The arguments of the selfie's start destination. */
        fun arguments(button: ComplianceButton): Bundle = bundleOf(
            ARG_COMPLIANCE_ID to button.complianceId,
            ARG_CONTENT to button.takePhotoContent,
            ARG_SUCCESS to button.successMessage
        )
    }
}
