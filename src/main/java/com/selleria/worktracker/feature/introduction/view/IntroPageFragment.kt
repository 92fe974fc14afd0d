/*
 * Base of the introduction's pages: shows the page at the index IntroActivity passes, with its title
 * in the app bar, and moves on to the next page when the page's step is done.
 */
package com.selleria.worktracker.feature.introduction.view

import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.selleria.worktracker.R
import com.selleria.worktracker.domain.model.Result
import com.selleria.worktracker.feature.introduction.model.IntroPage
import com.selleria.worktracker.feature.introduction.viewmodel.IntroViewModel
import com.selleria.worktracker.ui.availableshifts.fragments.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class IntroPageFragment : BaseFragment() {

    private val introViewModel: IntroViewModel by sharedViewModel()

    private val index: Int
        get() = requireArguments().getInt(IntroActivity.ARG_INDEX)

    private val page: IntroPage?
        get() = (introViewModel.pages.value as? Result.Success)?.data?.getOrNull(index)

    abstract fun showPage(view: View, page: IntroPage)

    override fun onInitView(view: View) {}

    override fun initObservers() {
        introViewModel.pages.observe(viewLifecycleOwner) {
            val shown = page ?: return@observe
            requireView().findViewById<TextView>(R.id.title).text = shown.title
            showPage(requireView(), shown)
        }
    }

    /** The page's step is done: shows its success message and the next page. */
    protected fun next() {
        page?.successMessage?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        (requireActivity() as IntroActivity).showPage(index + 1)
    }

    protected fun showUploadError() {
        Toast.makeText(requireContext(), R.string.error_upload_data, Toast.LENGTH_LONG).show()
    }
}
