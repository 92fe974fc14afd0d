package com.selleria.worktracker.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import com.selleria.worktracker.R
import com.selleria.worktracker.io.db.data.ShiftAllData

/** Shows a shift's note; its callers set [shift] and show it on the activity's fragmentManager. */
class ShowNoteDialog : DialogFragment() {

    var shift: ShiftAllData? = null

    @Deprecated("Deprecated in Java")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(activity)
            .setTitle(R.string.hint_note)
            .setMessage(shift?.shift?.notes)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
