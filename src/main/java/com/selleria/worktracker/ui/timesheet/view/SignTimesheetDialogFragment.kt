/*
 * Shows the signing dialog full screen. show packs the total minutes, the organisation name and
 * the reduced-break flag into the arguments, and onCreateView builds the message from them.
 * Signing is enabled only while ink is on the pad, and Sign writes a file, posts its path and
 * dismisses.
 */
package com.selleria.worktracker.ui.timesheet.view

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.selleria.worktracker.R
import com.selleria.worktracker.databinding.FragmentSignatureBinding
import com.selleria.worktracker.utils.toSimpleFormattedMinutesTime
import com.simplify.ink.InkView
import java.io.File

/**
 * The worker signs the timesheet on the ink pad; the signature is saved as a PNG file and its path
 * is handed back as the fragment result [KEY_RESULT].
 */
class SignTimesheetDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSignatureBinding.inflate(inflater, container, false)
        val args = requireArguments()
        // Total minutes appear as H:mm, for example 510 as 8:30, followed by the organisation
        // name; the reduced-break notice is added on a new line only when the flag is set.
        binding.message.text = getString(
            R.string.message_sign_timesheet,
            toSimpleFormattedMinutesTime(args.getLong(ARG_TOTAL_TIME)),
            args.getString(ARG_ORGANIZATION)
        ) + if (args.getBoolean(ARG_REDUCED_BREAK)) "\n" + getString(R.string.message_sign_reduced_break) else ""
        // The button stays disabled until the first stroke, and the ink listener turns it off
        // again whenever the pad is cleared.
        binding.buttonSign.isEnabled = false
        binding.signature.addListener(object : InkView.InkListener {
            override fun onInkClear() {
                binding.buttonSign.isEnabled = false
                binding.labelSignHere.visibility = View.VISIBLE
            }

            override fun onInkDraw() {
                binding.buttonSign.isEnabled = true
                binding.labelSignHere.visibility = View.GONE
            }
        })
        binding.buttonClear.setOnClickListener { binding.signature.clear() }
        binding.buttonSign.setOnClickListener {
            // The millis suffix gives each signing its own file in the app's private files
            // directory, so earlier signatures are not overwritten.
            val file = File(requireContext().filesDir, "signature_${System.currentTimeMillis()}.png")
            // The bitmap is drawn on white. PNG is lossless, so quality 100 has no effect, and use
            // closes the stream even on failure.
            file.outputStream().use { binding.signature.getBitmap(Color.WHITE).compress(Bitmap.CompressFormat.PNG, 100, it) }
            // The path goes to the parent FragmentManager under KEY_RESULT, which is also the
            // Bundle key, so the listener must be registered on that manager.
            parentFragmentManager.setFragmentResult(KEY_RESULT, bundleOf(KEY_RESULT to file.absolutePath))
            dismiss()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, once the dialog is shown, so the full-screen size replaces the
        // window's default size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        const val KEY_RESULT = "key_result"
        private const val TAG = "sign_timesheet_dialog"
        private const val ARG_TOTAL_TIME = "arg_total_time"
        private const val ARG_ORGANIZATION = "arg_organization"
        private const val ARG_REDUCED_BREAK = "arg_reduced_break"

        fun show(totalTime: Long, organizationName: String, isMinBreakReductionAllowed: Boolean, fm: FragmentManager) {
            SignTimesheetDialogFragment().apply {
                arguments = bundleOf(
                    ARG_TOTAL_TIME to totalTime,
                    ARG_ORGANIZATION to organizationName,
                    ARG_REDUCED_BREAK to isMinBreakReductionAllowed
                )
            }.show(fm, TAG)
        }
    }
}
