/*
 * The drawer menu's rows: icon, title (the text, else the string resource) and the badge, orange
 * for a warning and red for an important one, with its count when it has one. A tap hands the
 * item to the callback.
 */
package com.selleria.worktracker.ui.menu

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selleria.worktracker.R
import com.selleria.worktracker.utils.visibleOrGone

/**
 * Lists handed to submitList are diffed with DIFF, so only rows whose id is new or whose fields
 * changed are rebound.
 */
class MenuAdapter(private val callback: MenuItemCallback) :
    ListAdapter<MenuItem, MenuAdapter.ViewHolder>(DIFF) {

    interface MenuItemCallback {
        fun onMenuItemClick(item: MenuItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.menu_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.icon.setImageResource(item.icon)
        // A text title wins over titleRes. With neither set, the title is set to null and shows
        // empty.
        holder.title.text = item.title ?: item.titleRes?.let { holder.itemView.context.getString(it) }
        // Holders are recycled, so visibility is set on every bind. A row without a badge must not
        // keep the badge of the item shown in it before.
        holder.badge.visibleOrGone(item.badge != null)
        // A null count clears the text rather than leaving an earlier row's number, and the
        // coloured badge still shows.
        item.badge?.let { badge ->
            holder.badge.text = badge.count?.toString() ?: ""
            // Any type but WARNING, which here means IMPORTANT_WARNING, gets the pomegranate
            // colour.
            holder.badge.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.context,
                if (badge.type == MenuBadgeType.WARNING) R.color.warning_orange else R.color.pomegranate))
        }
        // The listener captures this bind's item, so a recycled row reports the item it shows now.
        holder.itemView.setOnClickListener { callback.onMenuItemClick(item) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.menuIcon)
        val title: TextView = view.findViewById(R.id.menuTitle)
        val badge: TextView = view.findViewById(R.id.menuBadge)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<MenuItem>() {
            // Same id means the same row. areContentsTheSame then compares every field of the data
            // class, the badge included, to decide whether it is redrawn.
            override fun areItemsTheSame(oldItem: MenuItem, newItem: MenuItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: MenuItem, newItem: MenuItem) = oldItem == newItem
        }
    }
}
