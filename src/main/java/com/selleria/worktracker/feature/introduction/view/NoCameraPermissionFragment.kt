/*
 * Shown when the camera permission is refused: a warning and a button to the app's system settings,
 * where the permission can be granted.
 */
package com.selleria.worktracker.feature.introduction.view

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Button
import com.selleria.worktracker.R
import com.selleria.worktracker.ui.availableshifts.fragments.BaseFragment

class NoCameraPermissionFragment : BaseFragment() {

    override fun onSetContentView() = R.layout.fragment_no_camera_permission

    override fun onInitView(view: View) {
        view.findViewById<Button>(R.id.button_open_settings).setOnClickListener {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
        }
    }
}
