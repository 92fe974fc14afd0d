/*
 * Binds a fixed list of offered logins to rows that show each company's name and logo, loaded with
 * Glide. A tap passes that login to onPick. The list is read only, so the rows never change after
 * creation.
 */
package com.selleria.worktracker.ui.login

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selleria.worktracker.databinding.BottomSheetPickLoginItemBinding
import com.selleria.worktracker.io.retrofit.data.NetworkResult

/** A company to log in to: its logo and name; a tap picks it. */
class PickLoginAdapter(
    private val logins: List<NetworkResult.MultiLoginData>,
    private val onPick: (NetworkResult.MultiLoginData) -> Unit
) : RecyclerView.Adapter<PickLoginAdapter.ViewHolder>() {

    class ViewHolder(val binding: BottomSheetPickLoginItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(BottomSheetPickLoginItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val login = logins[position]
        holder.binding.textViewCompanyName.text = login.companyName
        /**
         * Glide.with(view) ties the load to the view's host lifecycle, and loading into the same
         * ImageView on rebind cancels the previous request.
         */
        Glide.with(holder.binding.imageViewCompanyIcon).load(login.companyLogoUrl).into(holder.binding.imageViewCompanyIcon)
        /**
         * The listener captures this position's login; a recycled row gets a new one on its next
         * bind.
         */
        holder.binding.root.setOnClickListener { onPick(login) }
    }

    override fun getItemCount() = logins.size
}
