/*
 * The notifications sheet's rows (bottom_sheet_item): title, short text and a dot while the
 * notification is unseen. A tap hands the notification to the callback; a swiped row is removed.
 */
package com.selleria.worktracker.ui.dialogs.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selleria.worktracker.R
import com.selleria.worktracker.databinding.BottomSheetItemBinding
import com.selleria.worktracker.io.db.data.Notification
import com.selleria.worktracker.io.db.data.NotificationStatus
import com.selleria.worktracker.utils.visibleOrGone

/**
 * The adapter holds the list it is given and changes it in place, so the caller's list and the
 * adapter's stay the same object.
 */
class NotificationsAdapter(
    val items: MutableList<Notification>,
    private val callback: (Notification) -> Unit
) : RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {

    /**
     * The contents are replaced by clearing and then adding, and every row is rebound, since
     * notifyDataSetChanged gives no per-item changes.
     */
    fun updateItems(items: List<Notification>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The row's adapterPosition at swipe time decides which item goes. Only this in-memory list
     * and the display change here; removing the row animates it out.
     */
    fun removeItem(viewHolder: RecyclerView.ViewHolder) {
        val position = viewHolder.adapterPosition
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(BottomSheetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notification = items[position]
        // Every row shows the same icon; only title, short text and the unseen mark vary.
        holder.binding.icon.setImageResource(R.drawable.ic_notifications)
        holder.binding.txtTitle.text = notification.name
        holder.binding.txtDesc.text = notification.descShort
        // The mark is shown only when the status equals NotificationStatus.UNSEEN's status value.
        holder.binding.unssenIcon.visibleOrGone(notification.notificationStatus == NotificationStatus.UNSEEN.status)
        // The listener captures the notification at bind time, and rebinding a recycled row
        // replaces it.
        holder.itemView.setOnClickListener { callback(notification) }
    }

    class ViewHolder(val binding: BottomSheetItemBinding) : RecyclerView.ViewHolder(binding.root)
}
