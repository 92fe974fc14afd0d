/*
 * Available shifts: the filter (AvailableShiftsFilterFragment) and, once it searched, the results
 * (AvailableShiftsListFragment), which the keywords in the app bar narrow. Opened for a day (and
 * the day's availability substatus), the filter starts set to them.
 */
package com.selleria.worktracker.ui.availableshifts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import com.selleria.worktracker.R
import com.selleria.worktracker.ui.availableshifts.fragments.AvailableShiftsFilterFragment
import com.selleria.worktracker.ui.availableshifts.fragments.AvailableShiftsListFragment
import com.selleria.worktracker.ui.common.BaseActivity
import com.selleria.worktracker.utils.visibleOrGone
import org.koin.android.ext.android.inject

/**
 * Both fragments stay attached the whole time; only the visibility of their two containers
 * switches between filter and results.
 */
class AvailableShiftsActivity : BaseActivity() {

    companion object {
        private const val KEY_DATE = "date"
        private const val KEY_SUBSTATUS = "substatus"

        /**
         * With no date, no date extra is put, so onInitFromIntent sees the -1 default; the
         * substatus extra is put even when null.
         */
        fun getIntent(context: Context, date: Long? = null, substatus: String? = null): Intent {
            val intent = Intent(context, AvailableShiftsActivity::class.java)
            date?.let { intent.putExtra(KEY_DATE, it) }
            intent.putExtra(KEY_SUBSTATUS, substatus)
            return intent
        }
    }

    /**
     * Filter and results live in the presenter's shared companion state, so the filter set here is
     * the one the fragments' own presenters read.
     */
    private val presenter: AvailableShiftsPresenter by inject()

    private lateinit var listFragment: AvailableShiftsListFragment

    override fun onSetContentView(): Int = R.layout.activity_available_shifts

    /** A new search starts with the given day and substatuses, or with the filter's defaults. */
    override fun onInitFromIntent(intent: Intent) {
        // A missing date leaves the filter null so the fragments use their defaults; for a date d
        // and substatus "a, b" this builds Filter(d, d, ["a", "b"], [], []), a one-day range, and
        // a null substatus gives an empty list, which matches all. It runs again from onNewIntent,
        // overwriting the filter.
        presenter.filter = intent.getLongExtra(KEY_DATE, -1L).takeIf { it != -1L }?.let { date ->
            val substatuses = intent.getStringExtra(KEY_SUBSTATUS)?.split(",")?.map { it.trim() }.orEmpty()
            AvailableShiftsPresenter.Filter(date, date, substatuses, listOf(), listOf())
        }
    }

    override fun onInitViews(savedInstanceState: Bundle?) {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // After recreation the fragment manager restores both fragments itself, so adding them
        // again would duplicate them.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.filter_content, AvailableShiftsFilterFragment())
                .add(R.id.list_content, AvailableShiftsListFragment())
                .commitNow()
        }
        listFragment = supportFragmentManager.findFragmentById(R.id.list_content) as AvailableShiftsListFragment
        // Each text change is passed straight to the list fragment; an empty field passes an empty
        // string.
        findViewById<EditText>(R.id.searchKeywords).doAfterTextChanged { listFragment.applyKeywords(it?.toString()) }
    }

    fun showList() = showFilter(false)

    private fun showFilter(show: Boolean) {
        findViewById<View>(R.id.filter_content).visibleOrGone(show)
        findViewById<View>(R.id.list_content).visibleOrGone(!show)
    }

    /** From the results back to the filter, from the filter out. */
    override fun onBackPressed() {
        // Which container is visible decides whether back returns to the filter or leaves the
        // screen.
        if (findViewById<View>(R.id.list_content).visibility == View.VISIBLE) {
            // The old results are cleared before the filter is shown, so they do not appear when
            // the list is shown next.
            listFragment.clearData()
            showFilter(true)
        } else {
            super.onBackPressed()
        }
    }
}
