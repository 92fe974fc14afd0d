package com.selleria.worktracker.ui.common.calendar.views

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kotlin.math.roundToInt

/** Asks for an hour and minute; the minute is rounded to the nearest multiple of [timeRound]. */
fun showTimePickDialog(
    hour: Int,
    minute: Int,
    @StringRes title: Int,
    onPicked: (Int, Int) -> Unit,
    timeRound: Int?,
    fm: FragmentManager
) {
    TimePickDialog().apply {
        arguments = bundleOf(ARG_HOUR to hour, ARG_MINUTE to minute, ARG_TITLE to title, ARG_ROUND to (timeRound ?: 0))
        listener = onPicked
    }.show(fm, TimePickDialog.TAG)
}

private const val ARG_HOUR = "arg_hour"
private const val ARG_MINUTE = "arg_minute"
private const val ARG_TITLE = "arg_title"
private const val ARG_ROUND = "arg_round"

class TimePickDialog : DialogFragment() {

    var listener: ((Int, Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return TimePickerDialog(requireContext(), { _, hour, minute ->
            val round = args.getInt(ARG_ROUND).takeIf { it > 0 } ?: 1
            val minutes = (hour * 60 + minute).toDouble().div(round).roundToInt() * round
            listener?.invoke(minutes / 60 % 24, minutes % 60)
        }, args.getInt(ARG_HOUR), args.getInt(ARG_MINUTE), true).apply {
            setTitle(args.getInt(ARG_TITLE))
        }
    }

    companion object {
        const val TAG = "time_pick_dialog"
    }
}
