/*
 * Hosts the settings screen in activity_settings. Callers start it with the Intent built by
 * getIntent, and it does no extra view setup of its own.
 */
package com.selleria.worktracker.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.selleria.worktracker.R
import com.selleria.worktracker.ui.common.BaseActivity

class SettingsActivity : BaseActivity() {

    override fun onSetContentView() = R.layout.activity_settings

    companion object {
        fun getIntent(context: Context) = Intent(context, SettingsActivity::class.java)
    }
	
	override fun onInitViews(savedInstanceState: Bundle?) { }

}
