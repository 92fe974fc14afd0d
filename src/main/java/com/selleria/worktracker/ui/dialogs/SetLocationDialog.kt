/*
 * Asks the worker to set a home location and leads to the settings. Showing it records the
 * warning as shown, so the dashboard shows it once.
 */
package com.selleria.worktracker.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import com.selleria.worktracker.R
import com.selleria.worktracker.io.db.prefs.GlobalPrefs
import com.selleria.worktracker.ui.settings.SettingsActivity
import org.koin.android.ext.android.inject

class SetLocationDialog : DialogFragment() {

    private val globalPrefs: GlobalPrefs by inject()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        globalPrefs.isLocationWarningShowed = true
        return AlertDialog.Builder(activity)
            .setTitle(R.string.title_set_location)
            .setMessage(R.string.message_set_location)
            .setPositiveButton(R.string.button_open_settings) { _, _ ->
                startActivity(SettingsActivity.getIntent(activity))
            }
            .setNegativeButton(R.string.button_later, null)
            .create()
    }
}
