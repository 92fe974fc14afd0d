/*
 * Three chained spinners lead to one choice: the organisation fills the location spinner, and the
 * location fills the sub-location spinner. Each fill at once passes -1 to its pick callback, so a
 * new choice higher up empties and hides everything below it. The chosen sub-location is held in
 * the fragment and enables the submit button. Submitting passes its id to the view model, whose
 * events close the screen on success or show an error toast.
 */
package com.selleria.worktracker.ui.settings

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.selleria.worktracker.R
import com.selleria.worktracker.io.retrofit.data.OrgLocationResponse
import com.selleria.worktracker.io.retrofit.data.OrgSubLocationResponse
import com.selleria.worktracker.ui.availableshifts.fragments.BaseFragment
import com.selleria.worktracker.ui.settings.state.FavouriteAction
import com.selleria.worktracker.ui.settings.viewmodel.CreateFavoriteViewModel
import com.selleria.worktracker.utils.visibleOrGone

import org.koin.androidx.viewmodel.ext.android.viewModel

/** Adds a favourite: pick an organisation, then one of its locations, then one of its sub-locations. */
class CreateFavouriteFragment : BaseFragment() {

    override fun onSetContentView() = R.layout.favourite_create_favourite

    private val viewModel: CreateFavoriteViewModel by viewModel()

    /**
     * Written only by the sub-location spinner's callback. While it is null, tapping submit does
     * nothing.
     */
    private var subLocation: OrgSubLocationResponse? = null

    override fun onInitView(view: View) {
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_arrow_back_24)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        view.findViewById<View>(R.id.button_submit).setOnClickListener {
            subLocation?.let { viewModel.createFavourite(it.org_sublocation_id) }
        }
        // Starts with no locations. This hides the location row, and through fill's -1 pick it
        // also hides the sub-location row and clears the pick, until organisations arrive.
        showLocations(emptyList())
    }

    override fun initObservers() {
        // Every new organisation list refills the spinner. The prompt's index -1 makes getOrNull
        // return null, which becomes an empty location list.
        viewModel.organizations.observe(viewLifecycleOwner, Observer { organizations ->
            fill(R.id.organization_dropdown, organizations.map { it.name }) { index ->
                showLocations(organizations.getOrNull(index)?.org_locations.orEmpty())
            }
        })
        // This view model only sends FavouriteAdded and Error; any other action is ignored here.
        viewModel.events.observe(viewLifecycleOwner, Observer { action ->
            when (action) {
                is FavouriteAction.FavouriteAdded -> findNavController().navigateUp()
                is FavouriteAction.Error -> Toast.makeText(
                    requireContext(), action.message ?: getString(R.string.favourite_error_update_failed), Toast.LENGTH_LONG
                ).show()
                else -> Unit
            }
        })
    }

    private fun showLocations(locations: List<OrgLocationResponse>) {
        // An organisation with no locations hides the location row entirely.
        requireView().findViewById<View>(R.id.location_layout).visibleOrGone(locations.isNotEmpty())
        fill(R.id.location_dropdown, locations.map { it.name }) { index ->
            showSubLocations(locations.getOrNull(index)?.org_sublocations)
        }
    }

    /** [subLocations] is null while no location is picked. */
    private fun showSubLocations(subLocations: List<OrgSubLocationResponse>?) {
        // Null (no location picked) hides both the spinner row and the no-sub-location text. An
        // empty list hides the spinner but shows that text.
        requireView().findViewById<View>(R.id.sublocation_layout).visibleOrGone(!subLocations.isNullOrEmpty())
        requireView().findViewById<View>(R.id.textViewNoSubLocation).visibleOrGone(subLocations?.isEmpty() == true)
        fill(R.id.sublocation_dropdown, subLocations.orEmpty().map { it.name }) { index ->
            subLocation = subLocations?.getOrNull(index)
            // This also runs on the -1 that fill sends at once, so a changed organisation or
            // location leaves submit disabled until a new sub-location is chosen.
            requireView().findViewById<View>(R.id.button_submit).isEnabled = subLocation != null
        }
    }

    /** The first entry is unselected; [onPick] gets the index in [names], -1 for none. */
    private fun fill(dropdownId: Int, names: List<String>, onPick: (Int) -> Unit) {
        val dropdown = requireView().findViewById<Spinner>(dropdownId)
        // Position 0 is the prompt, so spinner position p is names[p - 1]. For example, picking
        // the second name, at position 2, passes 1.
        dropdown.adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item,
            listOf(getString(R.string.unselect_dropdown_value)) + names
        )
        dropdown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onPick(position - 1)

            override fun onNothingSelected(parent: AdapterView<*>?) = onPick(-1)
        }
        // Called at once, so the dependent views reset now and not only when the spinner reports a
        // selection.
        onPick(-1)
    }
}
