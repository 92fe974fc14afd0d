/*
 * Tells that a newer version of the app is published; Update opens the app's store page.
 */
package com.selleria.worktracker.ui.dialogs

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.selleria.worktracker.R

/**
 * An alert dialog with Update and Later buttons, created only through show. Later closes it with
 * no further action.
 */
class UpdateAppFragmentDialog : DialogFragment() {

    /**
     * The store link is built from the running app's package name, so it opens the page for
     * whichever application id is installed; it is sent as an ACTION_VIEW intent.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_update_app)
            .setMessage(R.string.message_update_app)
            .setPositiveButton(R.string.button_update) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().packageName)))
            }
            .setNegativeButton(R.string.button_later, null)
            .create()

    companion object {
        private const val TAG = "UpdateAppFragmentDialog"

        // Each call creates and shows a new instance under the same tag.
        fun show(fragmentManager: FragmentManager) {
            UpdateAppFragmentDialog().show(fragmentManager, TAG)
        }
    }
}
