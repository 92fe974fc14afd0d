/*
 * Binds page rows to a title and an unread badge, and forwards taps on a row to the Callback with
 * its Page. The rows come from items and the read state from a separate set of ids, so each can be
 * replaced alone. Both update methods then redraw every row with notifyDataSetChanged.
 */
package com.selleria.worktracker.ui.pages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selleria.worktracker.R
import com.selleria.worktracker.io.db.data.Page

class PagesAdapter(
    val callback: Callback
) : RecyclerView.Adapter<PagesAdapter.PageViewHolder>() {

    /**
     * updateItems copies the given pages into this list rather than keeping the caller's list.
     */
    var items = mutableListOf<Page>()
    /**
     * An id that is not in this set shows the badge, so with the default empty set every row shows
     * it.
     */
    var readStatusSet: Set<Long> = emptySet()

    fun updateItems(items: List<Page>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun updateReadStatus(readStatusSet: Set<Long>) {
        this.readStatusSet = readStatusSet
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.page_list_item, parent, false)

        return PageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val page = items[position]
        holder.title.text = page.name
        // The listener is set again on each bind so that a recycled holder reports the page it now
        // shows.
        holder.view.setOnClickListener {
            callback.itemClicked(page)
        }

        // The badge marks pages that have not been read yet
        holder.badge.visibility = if (readStatusSet.contains(page.id)) View.GONE else View.VISIBLE
    }

    class PageViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val title = view.findViewById<TextView>(R.id.title)
        val badge = view.findViewById<FrameLayout>(R.id.badge)
    }

    interface Callback {
        fun itemClicked(page: Page)
    }
}
