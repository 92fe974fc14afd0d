/*
 * The introduction's signature page: the user signs in the ink view, and the signature is saved as a
 * PNG and uploaded; the page goes on once the server has it.
 */
package com.selleria.worktracker.feature.introduction.view

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.selleria.worktracker.R
import com.selleria.worktracker.databinding.FragmentSignatureBinding
import com.selleria.worktracker.feature.introduction.model.IntroPage
import com.selleria.worktracker.feature.introduction.model.UploadState
import com.selleria.worktracker.feature.introduction.viewmodel.IntroSignatureViewModel
import com.selleria.worktracker.ui.common.showLoading
import com.simplify.ink.InkView
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * The layout is fragment_intro_signature. The ink view and its two buttons sit inside the
 * signature_content view, while the title and message are filled by the base class's page observer
 * through showPage.
 */
class IntroSignatureFragment : IntroPageFragment() {

    private val viewModel: IntroSignatureViewModel by viewModel()

    /**
     * This is set by the ink listener and read by the sign button, so a tap on an empty pad
     * uploads nothing and gives no feedback.
     */
    private var isSigned = false

    override fun onSetContentView() = R.layout.fragment_intro_signature

    override fun onInitView(view: View) {
        // The binding is made from the signature_content child view, not from the fragment's root
        // view.
        val binding = FragmentSignatureBinding.bind(view.findViewById(R.id.signature_content))
        binding.signature.addListener(object : InkView.InkListener {
            override fun onInkClear() {
                isSigned = false
                binding.labelSignHere.isVisible = true
            }

            override fun onInkDraw() {
                isSigned = true
                binding.labelSignHere.isVisible = false
            }
        })
        // Clearing the pad fires onInkClear, which resets isSigned and shows the sign-here label
        // again.
        binding.buttonClear.setOnClickListener { binding.signature.clear() }
        binding.buttonSign.setOnClickListener {
            // The strokes are drawn onto a white bitmap, written to the cache as a PNG, and the
            // resulting file uri is passed to the view model.
            if (isSigned) viewModel.upload(save(binding.signature.getBitmap(Color.WHITE)))
        }
    }

    override fun showPage(view: View, page: IntroPage) {
        view.findViewById<TextView>(R.id.message).text =
            HtmlCompat.fromHtml(page.content ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    override fun initObservers() {
        super.initObservers()
        // IN_PROGRESS shows the uploading overlay and any other state hides it. SUCCESS moves to
        // the next page, FAILED shows a toast and leaves the pad as it is, and IDLE does nothing.
        viewModel.uploadState.observe(viewLifecycleOwner) { state ->
            showLoading(state.isInProgress, getString(R.string.info_text_uploading_data))
            when (state) {
                UploadState.SUCCESS -> next()
                UploadState.FAILED -> showUploadError()
                else -> Unit
            }
        }
    }

    private fun save(signature: Bitmap): Uri {
        // The file name never changes, so each save overwrites the previous signature in the
        // cache.
        val file = File(requireContext().cacheDir, "signature.png")
        // For PNG the quality argument of 100 is ignored, because the format is lossless.
        file.outputStream().use { signature.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }
}
