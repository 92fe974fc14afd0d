/*
 * Shows a dialog with a date picker and returns the chosen day through a callback. The companion's
 * show packs the title, the initial year, month and day, an optional max timestamp and an optional
 * range type into the fragment arguments. onCreateView reads them back, stops days before the
 * present moment from being picked and preselects the initial date. The positive button builds a
 * Calendar from the picker and passes it to listener, which must be assigned before that tap.
 */
package com.selleria.worktracker.ui.availableshifts.dialogs

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.selleria.worktracker.R
import com.selleria.worktracker.fcm.analytics.AnalyticsEvents

import java.util.Calendar
import java.util.Date

class DatePickerDialog : DialogFragment() {

    /**
     * Invoked with the picked day; being lateinit, it throws if unset when the positive button is
     * tapped.
     */
    lateinit var listener: (Calendar) -> Unit

    enum class RangeType { From, To }

    companion object {

        /**
         * Yields null when show was called without a range type, because the key is then never
         * written.
         */
        val DatePickerDialog.rangeType: RangeType?
            get() = requireArguments().getSerializable(RANGE_TYPE) as? RangeType

        private const val TAG = "date_picker_dialog"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_YEAR = "arg_year"
        private const val ARG_MONTH = "arg_month"
        private const val ARG_DAY = "arg_day"
        private const val ARG_MAX_TIMESTAMP = "arg_max_timestamp"
        private const val RANGE_TYPE = "range_type"

        fun show(
            fragmentManager: FragmentManager,
            calendar: Calendar,
            title: Int,
            maxDate: Date?,
            rangeType: RangeType? = null
        ) {
            val dialog = DatePickerDialog()
            val bundle = Bundle()

            bundle.putInt(ARG_TITLE, title)
            bundle.putInt(ARG_YEAR, calendar.get(Calendar.YEAR))
            // Calendar.MONTH is zero-based, like the month that DatePicker.updateDate expects, so
            // no conversion is needed.
            bundle.putInt(ARG_MONTH, calendar.get(Calendar.MONTH))
            bundle.putInt(ARG_DAY, calendar.get(Calendar.DAY_OF_MONTH))

            // The key is written only for a non-null maxDate, which is why onCreateView checks
            // containsKey before using it.
            maxDate?.time?.let {
                bundle.putLong(ARG_MAX_TIMESTAMP, it)
            }

            rangeType?.let {
                bundle.putSerializable(RANGE_TYPE, it)
            }

            dialog.arguments = bundle
            dialog.show(fragmentManager, TAG)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.dialog_date_picker, container, false)

        view.findViewById<Button>(R.id.positive_button).setOnClickListener(this::onPositiveButtonClick)
        view.findViewById<Button>(R.id.negative_button).setOnClickListener(this::onNegativeButtonClick)
        view.findViewById<TextView>(R.id.title).setText(requireArguments().getInt(ARG_TITLE))

        view.findViewById<DatePicker>(R.id.date_picker).apply {
            try {
                // Setting minDate to the current time blocks days before today.
                minDate = Calendar.getInstance().timeInMillis
            } catch (e: Exception) {
                AnalyticsEvents.logException(e)
                // Retry with a min date one second earlier
                minDate = Calendar.getInstance().timeInMillis - DateUtils.SECOND_IN_MILLIS
            }

            // Without the key the picker keeps its default upper bound.
            if (requireArguments().containsKey(ARG_MAX_TIMESTAMP)) {
                maxDate = requireArguments().getLong(ARG_MAX_TIMESTAMP)
            }

            updateDate(
                requireArguments().getInt(ARG_YEAR),
                requireArguments().getInt(ARG_MONTH),
                requireArguments().getInt(ARG_DAY)
            )
        }

        return view
    }

    private fun onPositiveButtonClick(view: View) {
        // Clearing first makes the result the picked day at 00:00:00.000 instead of carrying over
        // the current time of day.
        val calendar = Calendar.getInstance().apply { clear() }

        with(requireView().findViewById<DatePicker>(R.id.date_picker)) {
            calendar.set(year, month, dayOfMonth)
        }

        // The callback runs before dismiss, while the fragment is still shown.
        listener.invoke(calendar)
        dismiss()
    }

    private fun onNegativeButtonClick(view: View) {
        dismiss()
    }
}
