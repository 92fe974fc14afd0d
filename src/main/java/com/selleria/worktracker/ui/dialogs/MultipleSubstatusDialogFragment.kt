/*
 * Chooses several substatuses for one day (a long tap on the calendar in edit mode): the day's
 * saved handles start checked, and Done hands the checked substatuses on with the day.
 */
package com.selleria.worktracker.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.selleria.worktracker.R
import com.selleria.worktracker.io.db.data.Substatus
import com.selleria.worktracker.ui.common.calendar.DateExtended

/**
 * A multi-choice alert dialog built from a substatus list and a comma-separated string of selected
 * handles, both taken from arguments. Done passes the checked substatuses to onDone, which show
 * binds to the callback together with the day.
 */
class MultipleSubstatusDialogFragment : DialogFragment() {

    /**
     * The callback receives the day given to show and the substatuses checked when Done was
     * pressed, which may be an empty list.
     */
    interface Callback {
        fun setSubstatuses(date: DateExtended, substatuses: List<Substatus>)
    }

    /**
     * This is set only by show and not saved in arguments. After recreation it is null, so Done
     * then does nothing beyond closing the dialog.
     */
    private var onDone: ((List<Substatus>) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The list argument must be present, because the !! throws otherwise; show always puts it.
        val substatuses = requireArguments().getParcelableArrayList<Substatus>(ARG_ITEMS)!!
        // Handles are split on commas. For example, "a,b" gives ["a", "b"], and a null string
        // gives an empty list, so nothing starts checked. Matching is on whole handles, so "a"
        // does not check a substatus whose handle is "ab".
        val selected = requireArguments().getString(ARG_SELECTED)?.split(",").orEmpty()
        // The same array is changed by each toggle and read when Done is pressed. filterIndexed
        // keeps the substatuses in their list order, not in the order they were tapped.
        val checked = BooleanArray(substatuses.size) { substatuses[it].handle in selected }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_substatus)
            .setMultiChoiceItems(substatuses.map { it.name }.toTypedArray(), checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
            .setNegativeButton(R.string.button_cancel, null)
            .setPositiveButton(R.string.button_done) { _, _ ->
                onDone?.invoke(substatuses.filterIndexed { index, _ -> checked[index] })
            }
            .create()
    }

    companion object {
        private const val TAG = "MultipleSubstatusDialogFragment"
        private const val ARG_ITEMS = "arg_items"
        private const val ARG_SELECTED = "arg_selected"

        fun show(fragmentManager: FragmentManager, substatuses: List<Substatus>, selected: String?,
                 date: DateExtended, callback: Callback) {
            MultipleSubstatusDialogFragment().apply {
                // The day is captured in this closure instead of in the arguments, so it is lost
                // along with onDone if the dialog is recreated.
                onDone = { callback.setSubstatuses(date, it) }
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList because putParcelableArrayList takes
                    // only that type.
                    putParcelableArrayList(ARG_ITEMS, ArrayList(substatuses))
                    putString(ARG_SELECTED, selected)
                }
            }.show(fragmentManager, TAG)
        }
    }
}
