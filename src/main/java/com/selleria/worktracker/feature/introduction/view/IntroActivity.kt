/*
 * The employee introduction: the server's pages (IntroPageType) one after another in the navigation
 * host, one destination per page type. A page calls showPage with the next index when its step is
 * done; after the last page the introduction is finished (the stored profile no longer asks for it)
 * and the screen closes.
 */
package com.selleria.worktracker.feature.introduction.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.selleria.worktracker.R
import com.selleria.worktracker.domain.model.Result
import com.selleria.worktracker.feature.introduction.model.IntroPageType
import com.selleria.worktracker.feature.introduction.viewmodel.IntroViewModel
import com.selleria.worktracker.ui.common.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class IntroActivity : BaseActivity() {

    private val viewModel: IntroViewModel by viewModel()

    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun onSetContentView() = R.layout.activity_introduction

    override fun onInitViews(savedInstanceState: Bundle?) {
        showLoading(true)
    }

    override fun initObservers() {
        viewModel.pages.observe(this) { result ->
            showLoading(false)
            when {
                result is Result.Error -> showError(result.errorMessage)
                navController.currentDestination?.id == R.id.intro_start -> showPage(0)
            }
        }
        viewModel.finishResult.observe(this) { result ->
            if (result is Result.Error) showError(result.errorMessage) else finish()
        }
    }

    /** Shows the page at [index] in place of the current one, or finishes the introduction when there is none. */
    fun showPage(index: Int) {
        val page = (viewModel.pages.value as? Result.Success)?.data?.getOrNull(index) ?: return viewModel.finish()
        val current = navController.currentDestination?.id ?: R.id.intro_start
        navController.navigate(
            DESTINATIONS.getValue(page.type),
            bundleOf(ARG_INDEX to index),
            NavOptions.Builder().setPopUpTo(current, true).build()
        )
    }

    companion object {
        const val ARG_INDEX = "index"

        private val DESTINATIONS = mapOf(
            IntroPageType.HTML to R.id.intro_html,
            IntroPageType.TAKE_FACE_PHOTO to R.id.take_selfie,
            IntroPageType.SIGNATURE to R.id.intro_signature,
            IntroPageType.APPROVE_TERMS_AND_CONDITIONS to R.id.intro_terms
        )

        fun getIntent(context: Context) = Intent(context, IntroActivity::class.java)
    }
}
