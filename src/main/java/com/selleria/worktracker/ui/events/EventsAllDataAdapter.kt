/*
 * Binds events with their shifts to list rows. Each row shows the event name, a single date or a
 * "from - to" range, and a badge counting the shifts. A tap passes the event id to the listener.
 * The badge is highlighted when any shift's timesheet status is PENDING or NOTIFIED. The whole
 * list is replaced through updateItems.
 */
package com.selleria.worktracker.ui.events

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.selleria.worktracker.R
import com.selleria.worktracker.io.db.data.EventAllData
import com.selleria.worktracker.io.db.data.TimesheetStatus
import com.selleria.worktracker.io.db.data.timesheetStatus
import com.selleria.worktracker.utils.toFormattedDate
import java.util.Locale

class EventsAllDataAdapter(var items: List<EventAllData>, private var listener: (Long) -> Unit) :
        RecyclerView.Adapter<EventsAllDataAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.event_line_item, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val event = items[position].event
        holder.title.text = event.name
        // An event whose start and end dates are equal shows one formatted date. Any other event
        // shows both dates joined by " - ", formatted with the default locale.
        if (event.dateFrom == event.dateTo)
            holder.desc.text = event.dateFrom.toFormattedDate()
        else
            holder.desc.text = String.format(
                    Locale.getDefault(), "%s - %s",
                    event.dateFrom.toFormattedDate(),
                    event.dateTo.toFormattedDate()
            )
        // The lambda captures this row's event id. Rebinding a recycled holder replaces the
        // listener, so a tap never reports the previous occupant's id.
        holder.itemView.setOnClickListener { listener(event.id) }

        holder.shiftsCounter.text = items[position].shifts.size.toString()
        // timesheetStatus takes the parent item as well as the shift. A single PENDING or NOTIFIED
        // shift is enough to mark the whole row.
        val hasActionRequired = items[position].shifts.filter {
            val status = it.timesheetStatus(items[position])
            status == TimesheetStatus.PENDING || status == TimesheetStatus.NOTIFIED
        }.isNotEmpty()
        // The background and the text colour must flip together: a pomegranate circle with white
        // text, or a white circle with 60% black text.
        holder.shiftsCounter.setBackgroundResource(if (hasActionRequired) R.drawable.circle_pomegranate_bg else R.drawable.circle_white_bg)
        holder.shiftsCounter.setTextColor(
                ResourcesCompat.getColor(holder.shiftsCounter.resources, if (hasActionRequired) R.color.white else R.color.black_60, null)
        )
    }

    /**
     * notifyDataSetChanged rebinds every visible row with no per-item diff, so even unchanged rows
     * are redrawn.
     */
    fun updateItems(items: List<EventAllData>) {
        this.items = items
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.txtTitle)
        val desc: TextView = view.findViewById(R.id.txtDesc)
        val buttonsContainer: LinearLayout = view.findViewById(R.id.buttonsContainer)
        val shiftsCounter: TextView = view.findViewById(R.id.shifts_counter)


    }
}
