/*
 * The introduction's selfie page: TakeSelfieFragment in its container, given the page's instructions
 * and the compliance item the photo goes to; the page goes on once the photo is uploaded. Without a
 * camera it says so and offers to close the app.
 */
package com.selleria.worktracker.feature.introduction.view

import android.view.View
import androidx.core.view.isVisible
import com.selleria.worktracker.R
import com.selleria.worktracker.databinding.FragmentIntroTakeSelfieBinding
import com.selleria.worktracker.feature.introduction.model.IntroPage
import com.selleria.worktracker.feature.introduction.model.UploadState
import com.selleria.worktracker.feature.introduction.viewmodel.TakeSelfieViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class IntroTakeSelfieFragment : IntroPageFragment() {

    override fun onSetContentView() = R.layout.fragment_intro_take_selfie

    override fun showPage(view: View, page: IntroPage) {
        val binding = FragmentIntroTakeSelfieBinding.bind(view)
        if (!TakeSelfieFragment.isCameraAvailable(requireContext())) {
            binding.cameraNotAvailableLayout.isVisible = true
            binding.buttonCloseApp.setOnClickListener { requireActivity().finishAffinity() }
            return
        }
        val selfie = childFragmentManager.findFragmentById(R.id.fragment_container) as? TakeSelfieFragment
            ?: TakeSelfieFragment().also {
                childFragmentManager.beginTransaction().replace(R.id.fragment_container, it).commitNow()
            }
        selfie.getViewModel<TakeSelfieViewModel>().apply {
            complianceId = page.data?.complianceId
            content.value = page.content
            uploadState.observe(viewLifecycleOwner) { if (it == UploadState.SUCCESS) next() }
        }
    }
}
