/*
 * Shows each favourite as one line of text in the platform's simple list row. Submitted lists are
 * diffed first by favourite id, then by whole-item equality, so only added, removed or changed
 * rows are rebound.
 */
package com.selleria.worktracker.ui.settings.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.selleria.worktracker.feature.favourite.model.FavouriteItem

/** The favourite sub-locations, one line each. */
class FavouritesAdapter : ListAdapter<FavouriteItem, FavouritesAdapter.FavouriteViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FavouriteViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
    )

    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        holder.text.text = getItem(position).text()
    }

    class FavouriteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * text1 is the id of the single TextView in android.R.layout.simple_list_item_1.
         */
        val text: TextView = view.findViewById(android.R.id.text1)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<FavouriteItem>() {
            // Rows match by tmEmployeeFavouriteId. An item with the same id but other changed
            // fields is rebound in place rather than removed and re-added.
            override fun areItemsTheSame(oldItem: FavouriteItem, newItem: FavouriteItem) =
                oldItem.tmEmployeeFavouriteId == newItem.tmEmployeeFavouriteId

            override fun areContentsTheSame(oldItem: FavouriteItem, newItem: FavouriteItem) = oldItem == newItem
        }
    }
}
