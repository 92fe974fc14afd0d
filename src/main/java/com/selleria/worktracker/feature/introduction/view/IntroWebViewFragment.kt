/*
 * An introduction page in a web view: an info page goes on with its button, the terms page approves
 * the terms with it and goes on once the server has them approved.
 */
package com.selleria.worktracker.feature.introduction.view

import android.view.View
import com.selleria.worktracker.R
import com.selleria.worktracker.databinding.WebViewFragmentBinding
import com.selleria.worktracker.feature.introduction.model.IntroPage
import com.selleria.worktracker.feature.introduction.model.IntroPageType
import com.selleria.worktracker.feature.introduction.model.UploadState
import com.selleria.worktracker.feature.introduction.viewmodel.IntroTermsViewModel
import com.selleria.worktracker.ui.common.showLoading
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Whether the page is a terms page decides what the single button does. The terms approval state
 * comes from this fragment's own view model.
 */
class IntroWebViewFragment : IntroPageFragment() {

    private val termsViewModel: IntroTermsViewModel by viewModel()

    override fun onSetContentView() = R.layout.web_view_fragment

    override fun showPage(view: View, page: IntroPage) {
        val binding = WebViewFragmentBinding.bind(view)
        // Null content loads an empty HTML page.
        binding.webView.loadData(page.content ?: "", "text/html", "utf-8")
        val isTerms = page.type == IntroPageType.APPROVE_TERMS_AND_CONDITIONS
        binding.button.setText(if (isTerms) R.string.button_approve else R.string.button_continue)
        // On an info page the tap moves on at once. On the terms page it only starts the server
        // call, and moving on waits for approveState.
        binding.button.setOnClickListener { if (isTerms) termsViewModel.approve() else next() }
    }

    override fun initObservers() {
        super.initObservers()
        // Only the terms page calls approve, so on other pages approveState stays IDLE and the
        // observer only hides the loading overlay.
        termsViewModel.approveState.observe(viewLifecycleOwner) { state ->
            showLoading(state.isInProgress)
            when (state) {
                UploadState.SUCCESS -> next()
                // After a failure the button stays active, so the user can tap it again and retry
                // the approval.
                UploadState.FAILED -> showUploadError()
                else -> Unit
            }
        }
    }
}
