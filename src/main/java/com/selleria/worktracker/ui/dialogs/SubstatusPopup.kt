/*
 * The popup of the availability tool: the company's substatuses with their colours, the tool's
 * current one selected; the one tapped becomes the substatus the tool saves. It opens above the
 * tool and as wide as it: x and y are its offsets from the screen's left and bottom edges.
 */
package com.selleria.worktracker.ui.dialogs

import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.selleria.worktracker.databinding.SubstatusDialogBinding
import com.selleria.worktracker.databinding.SubstatusItemBinding
import com.selleria.worktracker.io.db.data.Substatus

/**
 * Builds a title-less platform Dialog whose rows, colours, selection, width and position all come
 * from arguments, and places its window with offsets from the bottom-start corner.
 */
class SubstatusPopup : DialogFragment() {

    /**
     * The host receives the tapped substatus. The popup closes right after the call.
     */
    interface Callback {
        fun setSubstatusTool(substatus: Substatus)
    }

    /**
     * The callback is kept outside the arguments, so a recreated popup still closes on a tap but
     * reports nothing.
     */
    private var callback: Callback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This uses the platform DialogFragment's arguments; show always sets them, and the code
        // below reads them without a null check.
        val args = arguments
        // The binding is inflated without a parent, because the dialog window that will hold it
        // does not exist yet.
        val binding = SubstatusDialogBinding.inflate(activity.layoutInflater)
        // Rows are appended to substatusList in list order; the !! fails when the items argument
        // is missing.
        args.getParcelableArrayList<Substatus>(ARG_ITEMS)!!.forEach { substatus ->
            val item = SubstatusItemBinding.inflate(activity.layoutInflater, binding.substatusList, true)
            item.colorIcon.setColorFilter(substatus.color)
            item.textName.text = substatus.name
            // Exactly the rows whose handle equals the selected handle are marked. With a null
            // selection no row is marked, unless a substatus handle is itself null.
            item.root.isSelected = substatus.handle == args.getString(ARG_SELECTED)
            item.root.setOnClickListener {
                // The callback runs before dismiss, so the host sees the choice while the popup is
                // still attached.
                callback?.setSubstatusTool(substatus)
                dismiss()
            }
        }
        return Dialog(activity).apply {
            // requestWindowFeature has to come before setContentView, or the platform throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            window?.run {
                // The width is in pixels as passed to show, and the height wraps the rows.
                setLayout(args.getInt(ARG_WIDTH), ViewGroup.LayoutParams.WRAP_CONTENT)
                // With BOTTOM and START gravity, x and y act as offsets from that corner. For
                // example, y = 300 puts the popup's bottom edge 300 px above the screen's bottom;
                // in a right-to-left layout, START is the right edge.
                setGravity(Gravity.BOTTOM or Gravity.START)
                // The attributes are reassigned so the window applies the changed x and y.
                attributes = attributes.apply {
                    x = args.getInt(ARG_X)
                    y = args.getInt(ARG_Y)
                }
            }
        }
    }

    companion object {
        private const val TAG = "SubstatusPopup"
        private const val ARG_ITEMS = "arg_items"
        private const val ARG_X = "arg_x"
        private const val ARG_Y = "arg_y"
        private const val ARG_WIDTH = "arg_width"
        private const val ARG_SELECTED = "arg_selected"

        /**
         * Every value the popup needs except the callback is put into arguments here.
         */
        fun show(fragmentManager: FragmentManager, items: List<Substatus>, x: Int, y: Int, width: Int,
                 selectedHandle: String?, callback: Callback) {
            SubstatusPopup().apply {
                this.callback = callback
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_ITEMS, ArrayList(items))
                    putInt(ARG_X, x)
                    putInt(ARG_Y, y)
                    putInt(ARG_WIDTH, width)
                    putString(ARG_SELECTED, selectedHandle)
                }
            }.show(fragmentManager, TAG)
        }
    }
}
