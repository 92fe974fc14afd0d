/*
 * Shows the user's favourites in a list where swiping a row removes it, under a toolbar that leads
 * back or to a screen for creating a favourite. onInitView attaches the adapter and a swipe
 * handler that passes the swiped item's favourite id to the view model. initObservers draws each
 * FavouriteState. Loading hides the empty-list text and shows the spinner. Loaded data replaces
 * the list and shows the empty text only when the list is empty. An error only hides the spinner.
 */
package com.selleria.worktracker.ui.settings

import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.selleria.worktracker.R
import com.selleria.worktracker.ui.availableshifts.fragments.BaseFragment
import com.selleria.worktracker.ui.common.showLoading
import com.selleria.worktracker.ui.settings.component.FavouritesAdapter
import com.selleria.worktracker.ui.settings.state.FavouriteState
import com.selleria.worktracker.ui.settings.viewmodel.FavouritesViewModel
import com.selleria.worktracker.utils.visibleOrGone

import kotlinx.android.synthetic.main.fragment_favourites.view.*

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class FavouritesFragment : BaseFragment() {

    override fun onSetContentView() = R.layout.fragment_favourites

    private val viewModel: FavouritesViewModel by viewModel()

    private val listAdapter = FavouritesAdapter()

    override fun onInitView(view: View) {
        initToolbar(view)
        view.recyclerView.adapter = listAdapter
        // Drag flags are 0, so rows cannot be reordered, and both left and right swipes count as a
        // removal.
        val touchHelper = ItemTouchHelper(
            object : ItemTouchHelper.SimpleCallback(
                0,
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            ) {

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    return false
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // The adapter list is not changed here; the row goes away only when the view
                    // model later sends a DataLoaded state without it.
                    val removedItem = listAdapter.currentList[viewHolder.adapterPosition]
                    viewModel.removeFromFavorites(removedItem.tmEmployeeFavouriteId)
                }
            }
        )
        touchHelper.attachToRecyclerView(view.recyclerView)
    }

    override fun initObservers() {
        viewModel.favouritesData.observe(viewLifecycleOwner, Observer { state ->
            Timber.d("Favourite state [$state]")
            when (state) {
                is FavouriteState.Loading -> {
                    view!!.text_empty_list.visibleOrGone(false)
                    showLoading(true)
                }
                is FavouriteState.DataLoaded -> {
                    showLoading(false)
                    view!!.text_empty_list.visibleOrGone(state.list.isEmpty())
                    // submitList updates currentList, which onSwiped reads by adapter position to
                    // find the swiped item.
                    listAdapter.submitList(state.list)
                }
                is FavouriteState.Error -> {
                    // On an error, the current list and the empty-list text stay as they were.
                    showLoading(false)
                }
            }
        })
    }

    private fun initToolbar(view: View) {
        view.toolbar.findViewById<TextView>(R.id.title).text =
            getString(R.string.title_favourites)
        view.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        view.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24)
        // Opens the screen for creating a new favourite through the navigation graph action.
        view.imageButtonCreateNew.setOnClickListener {
            findNavController().navigate(
                R.id.action_favouritesFragment_to_createFavouriteFragment
            )
        }
    }
}
