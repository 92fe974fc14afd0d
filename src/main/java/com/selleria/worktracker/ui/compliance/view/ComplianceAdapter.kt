/*
 * The compliance requirements: each row shows the state icon, the name, the expiry date when there
 * is one, and a table row with a button for each of the item's buttons.
 */
package com.selleria.worktracker.ui.compliance.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selleria.worktracker.R
import com.selleria.worktracker.databinding.ComplianceButtonsTableRowBinding
import com.selleria.worktracker.domain.model.Compliance
import com.selleria.worktracker.domain.model.ComplianceButton
import com.selleria.worktracker.utils.toFormattedDate
import com.selleria.worktracker.utils.visibleOrGone

/**
 * Rows are rebuilt from items on each bind, and button clicks are passed to the Callback
 * unchanged.
 */
class ComplianceAdapter(
    private val callback: Callback
) : RecyclerView.Adapter<ComplianceAdapter.ComplianceViewHolder>() {

    /**
     * Read by ComplianceActivity to decide whether to show the empty text.
     */
    val items = mutableListOf<Compliance>()

    /**
     * Copies the given elements into the adapter's own list and redraws every row, so a later
     * change to the caller's list does not reach the adapter.
     */
    fun updateItems(items: List<Compliance>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComplianceViewHolder =
        ComplianceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.compliance_item, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ComplianceViewHolder, position: Int) {
        val compliance = items[position]
        val context = holder.itemView.context
        holder.icon.setImageResource(compliance.status.icon)
        holder.name.text = compliance.name
        val expiration = compliance.getExpiration()
        // The expiry line is hidden, and its text cleared, when there is no expiration date.
        holder.expiry.visibleOrGone(expiration != null)
        holder.expiry.text = expiration?.let { context.getString(R.string.compliance_expiry, it.time.toFormattedDate()) }
        // Recycled holders still carry the previous item's buttons, so those are removed before
        // the new ones are added.
        holder.buttons.removeAllViews()
        // A null button list adds no rows. Each button gets its own inflated table row, attached
        // to the table by inflate's last argument, and the Button is added into that row.
        compliance.buttons.orEmpty().forEach { button ->
            ComplianceButtonsTableRowBinding.inflate(LayoutInflater.from(context), holder.buttons, true).root.addView(
                Button(context).apply {
                    text = button.name
                    // The click hands the button's own model to the callback, which chooses the
                    // action from it.
                    setOnClickListener { callback.onButtonClick(button) }
                }
            )
        }
    }

    class ComplianceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.icon)
        val name: TextView = view.findViewById(R.id.name)
        val expiry: TextView = view.findViewById(R.id.expiry)
        val buttons: TableLayout = view.findViewById(R.id.buttons)
    }

    interface Callback {
        fun onButtonClick(button: ComplianceButton)
    }
}
