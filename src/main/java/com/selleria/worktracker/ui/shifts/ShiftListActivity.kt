package com.selleria.worktracker.ui.shifts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import com.selleria.worktracker.R
import com.selleria.worktracker.ui.common.BaseActivity
import com.selleria.worktracker.ui.shifts.ShiftsFilterFragment.ShiftTab

/** My shifts: the two tabs of [ShiftsFilterFragment] (diary and filters), and the way to create a shift. */
class ShiftListActivity : BaseActivity() {

    companion object {
        fun getIntent(context: Context) = Intent(context, ShiftListActivity::class.java)
    }

    override fun onSetContentView(): Int = R.layout.activity_shift_list

    override fun onInitViews(savedInstanceState: Bundle?) {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val tabs = findViewById<TabLayout>(R.id.tabs)
        tabs.addTab(tabs.newTab().setText(R.string.tab_diary))
        tabs.addTab(tabs.newTab().setText(R.string.tab_filters))
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(ShiftTab.values()[tab.position])
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        if (savedInstanceState == null) showTab(ShiftTab.DIARY)
    }

    private fun showTab(tab: ShiftTab) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.shiftsContent, ShiftsFilterFragment.getInstance(tab))
            .commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.shift_list_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_create_shift -> {
            startActivity(CreateShiftActivity.getIntent(this))
            true
        }
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
