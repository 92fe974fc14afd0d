/*
 * Shows the user's events as a pull-to-refreshable list and opens the detail screen when one is
 * tapped. Event data arrives through the presenter's stream, which is subscribed in
 * initDisposables. Every emitted list passes through updateEvents. That method builds the adapter
 * once and then only swaps its items. A pull-to-refresh starts a sync, and the sync's state drives
 * the refresh spinner. The spinner is also cleared whenever new data arrives.
 */
package com.selleria.worktracker.ui.events

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.selleria.worktracker.R
import com.selleria.worktracker.io.db.data.EventAllData
import com.selleria.worktracker.io.interactor.SyncAllEventsMyInteractor
import com.selleria.worktracker.ui.common.BaseActivity
import com.selleria.worktracker.ui.events.detail.EventDetailActivity
import com.selleria.worktracker.utils.visibleOrGone
import kotlinx.android.synthetic.main.activity_event_list.*
import org.koin.android.ext.android.inject
import timber.log.Timber

class EventListActivity : BaseActivity() {

    private val presenter : EventListPresenter by inject()

    companion object {
        fun getIntent(context: Context) = Intent(context, EventListActivity::class.java)
    }

    override fun onSetContentView(): Int = R.layout.activity_event_list

    override fun onInitViews(savedInstanceState: Bundle?) {
        initToolbar()
        swipeRefreshLayout.setOnRefreshListener {
            // Every pull subscribes to a fresh refreshEvents stream and registers it with the
            // disposables. Any state other than IN_PROGRESS hides the spinner.
            addDisposables(presenter.refreshEvents().subscribe { state ->
                when(state){
                    SyncAllEventsMyInteractor.State.IN_PROGRESS -> swipeRefreshLayout.isRefreshing = true
                    SyncAllEventsMyInteractor.State.FINISHED -> swipeRefreshLayout.isRefreshing = false
                    else -> swipeRefreshLayout.isRefreshing = false
                }
            })
        }
        eventsList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title is a custom TextView inside the toolbar layout
        toolbar.findViewById<TextView>(R.id.title).text = getString(R.string.title_events)
    }

    override fun initDisposables() {
        // updateEvents runs on every emission, not just the first, so the list follows later
        // changes to the data.
        addDisposables(presenter.loadEventsAllData().subscribe { updateEvents(it) })
    }

    private fun updateEvents(data: List<EventAllData>) {
        Timber.d("Events updated ${data.size}")
        // The adapter is created only on the first emission, and its click listener is bound at
        // that point. Later lists reuse the same instance through updateItems.
        if(eventsList.adapter==null){
            eventsList.adapter = EventsAllDataAdapter(data) { itemClick(it) }
        }else {
            (eventsList.adapter as EventsAllDataAdapter).updateItems(data)
        }
        updateNoEventsLayout(data.size)
        // Hiding the spinner here also covers refreshes whose new data arrives before the FINISHED
        // state does.
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * The layout gets true only for an empty list. For example, 0 events passes true and 3 events
     * passes false.
     */
    private fun updateNoEventsLayout(count: Int) = visibleOrGone(
            noDataLayout, count < 1
    )

    private fun itemClick(eventId: Long) {
        startActivity(EventDetailActivity.getIntent(this, eventId))
    }
}
