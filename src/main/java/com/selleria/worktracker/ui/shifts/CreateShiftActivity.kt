/*
 * Creates a shift: the worker picks a date, the times, the organisation, then its location and
 * sub-location, a role and the organisation's contact. The spinners' listeners and the date and
 * time listeners are the CreateShift*Listener classes; each hands its pick to the view
 * model, whose picks refill the spinners that depend on them. "Create" creates the shift, assigns
 * it to the worker and fetches their events; then the screen closes.
 */
package com.selleria.worktracker.ui.shifts

import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.selleria.worktracker.R
import com.selleria.worktracker.io.db.data.Role
import com.selleria.worktracker.io.interactor.FetchRolesInteractor
import com.selleria.worktracker.io.retrofit.data.OrgLocationResponse
import com.selleria.worktracker.io.retrofit.data.OrgSubLocationResponse
import com.selleria.worktracker.io.retrofit.data.OrgUserResponse
import com.selleria.worktracker.io.retrofit.data.OrganizationResponse
import com.selleria.worktracker.ui.availableshifts.dialogs.DatePickerDialog
import com.selleria.worktracker.ui.common.BaseActivity
import com.selleria.worktracker.utils.toFormattedDate
import com.selleria.worktracker.utils.toFormattedTime
import org.koin.android.ext.android.inject
import java.util.Calendar

/**
 * Pickers and spinner listeners write choices into the view model. The observers below refill the
 * spinners that depend on them, so choices flow from organisation to location to sub-location, and
 * from organisation to users.
 */
class CreateShiftActivity : BaseActivity() {

    /**
     * Created on first access. The listener classes reach the view model through this public
     * property.
     */
    val viewModel: CreateShiftViewModel by lazy {
        CreateShiftViewModelProvider(this, null, null).invoke() as CreateShiftViewModel
    }

    private val fetchRolesInteractor: FetchRolesInteractor by inject()

    /**
     * Allows one roles fetch per activity instance. Without it, every later emission of an empty
     * roles list would start another fetch.
     */
    private var rolesFetched = false

    companion object {
        fun getIntent(context: Context) = Intent(context, CreateShiftActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Before super.onCreate, so that a date picker restored with the screen gets its listener too
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is DatePickerDialog) fragment.listener = CreateShiftDateListener(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSetContentView(): Int = R.layout.activity_create_shift

    override fun onInitViews(savedInstanceState: Bundle?) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.findViewById<TextView>(R.id.title).text = getString(R.string.title_create_shift)
        // The picker opens on the date already chosen, or on today when none is chosen yet.
        findViewById<TextView>(R.id.date).setOnClickListener {
            val calendar = Calendar.getInstance().apply { viewModel.date.value?.let { timeInMillis = it } }
            // No listener is passed here; the attach hook in onCreate gives the dialog
            // CreateShiftDateListener.
            DatePickerDialog.show(supportFragmentManager, calendar, R.string.label_date, null)
        }
        initListeners()
        // The view model checks every field itself and answers Incomplete when one is missing.
        findViewById<TextView>(R.id.button_submit).setOnClickListener { viewModel.createShift() }
    }

    private fun initListeners() {
        findViewById<TextView>(R.id.time_from).setOnClickListener {
            showTimePicker(viewModel.timeFrom.value) { hours, minutes ->
                viewModel.updateTimeFrom(Calendar.getInstance().apply {
                    // clear() drops today's date and the seconds, so the value is only a time of
                    // day on the first day of the epoch in the device's zone. For example, 09:30
                    // in UTC is 34,200,000 ms.
                    clear()
                    set(Calendar.HOUR_OF_DAY, hours)
                    set(Calendar.MINUTE, minutes)
                }.timeInMillis)
            }
        }
        findViewById<TextView>(R.id.time_to).setOnClickListener {
            // The end time goes through CreateShiftEndTimeListener, which builds the value the
            // same way as the start time above.
            showTimePicker(viewModel.timeTo.value, CreateShiftEndTimeListener(this))
        }
    }

    private fun showTimePicker(time: Long?, listener: (Int, Int) -> Unit) {
        // Opens on the earlier choice, or else on the current time.
        val calendar = Calendar.getInstance().apply { time?.let { timeInMillis = it } }
        // The last argument makes the picker use a 24-hour clock.
        TimePickerDialog(this, { _, hours, minutes -> listener(hours, minutes) },
            calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
    }

    override fun initObservers() {
        viewModel.date.observe(this) { findViewById<TextView>(R.id.date).text = it.toFormattedDate() }
        viewModel.timeFrom.observe(this) { findViewById<TextView>(R.id.time_from).text = it.toFormattedTime() }
        viewModel.timeTo.observe(this) { findViewById<TextView>(R.id.time_to).text = it.toFormattedTime() }
        viewModel.organizations.observe(this) { updateOrganizationSelection(it) }
        // A new organisation, or null, refills the location and user spinners. Each refill also
        // resets the view model's location and user.
        viewModel.organization.observe(this) {
            updateLocations(it?.org_locations.orEmpty())
            updateUsers(it?.org_users.orEmpty())
        }
        // The location refill in turn sets the sub-location to the only one available, or clears
        // it.
        viewModel.location.observe(this) { updateSubLocations(it?.org_sublocations.orEmpty()) }
        viewModel.roles.observe(this) { roles ->
            // The dashboard stores the roles at start; fetch them once when none are stored
            if (roles.isEmpty() && !rolesFetched) {
                rolesFetched = true
                // The result is not read; the role spinner only changes when viewModel.roles emits
                // again.
                addDisposables(fetchRolesInteractor.single(FetchRolesInteractor.Params(null)).subscribe())
            }
            // An empty list still fills the spinner, leaving only the prompt and no role picked.
            updateRoles(roles)
        }
        viewModel.events.observe(this) { action ->
            showLoading(action == CreateShiftViewModel.Action.Creating)
            when (action) {
                CreateShiftViewModel.Action.Incomplete -> showError(getString(R.string.message_create_shift_incomplete))
                CreateShiftViewModel.Action.Created -> {
                    // The success text uses the same showError display before the screen closes.
                    showError(getString(R.string.message_shift_created))
                    finish()
                }
                is CreateShiftViewModel.Action.Error -> showError(action.message ?: getString(R.string.error_create_shift))
                else -> {}
            }
        }
    }

    /** The first row is a prompt unless there is only one item, which is picked at once. */
    private fun fillSpinner(id: Int, names: List<String>, listener: AdapterView.OnItemSelectedListener) {
        findViewById<Spinner>(id).apply {
            // With exactly one name there is no prompt, so position 0 is that name. With none or
            // several, position 0 is the prompt and position p is names[p - 1]. The
            // CreateShift*Listener classes undo this same rule.
            adapter = ArrayAdapter(this@CreateShiftActivity, android.R.layout.simple_spinner_dropdown_item,
                if (names.size == 1) names else listOf(getString(R.string.unselect_dropdown_value)) + names)
            // Every refill installs a new listener holding the list just shown, so positions map
            // to the current items.
            onItemSelectedListener = listener
        }
    }

    private fun updateOrganizationSelection(data: List<OrganizationResponse>) {
        // The listener gets the same list the names came from, so index order matches.
        fillSpinner(R.id.organization_dropdown, data.map { it.name }, CreateShiftOrganizationListener(data, this))
        // singleOrNull picks a lone organisation at once, matching the spinner that has no prompt.
        // With none or several, the choice is cleared until the user picks one.
        viewModel.updateOrganization(data.singleOrNull())
    }

    private fun updateLocations(items: List<OrgLocationResponse>) {
        fillSpinner(R.id.location_dropdown, items.map { it.name }, CreateShiftLocationListener(items, this))
        // Every refill resets the location. For example, two locations give null until one is
        // chosen, while one location is picked straight away.
        viewModel.updateLocation(items.singleOrNull())
    }

    private fun updateSubLocations(items: List<OrgSubLocationResponse>) {
        fillSpinner(R.id.sublocation_dropdown, items.map { it.name }, CreateShiftSubLocationListener(items, this))
        // The sub-location is reset the same way; this is the last spinner in the chain.
        viewModel.updateSubLocation(items.singleOrNull())
    }

    private fun updateRoles(roles: List<Role>) {
        fillSpinner(R.id.role_dropdown, roles.map { it.name }, CreateShiftRoleListener(roles, this))
        // Each new roles list resets the role choice the same way.
        viewModel.updateRole(roles.singleOrNull())
    }

    private fun updateUsers(items: List<OrgUserResponse>) {
        // Users are listed by full name, built with the profile name format.
        fillSpinner(R.id.user_dropdown, items.map { getString(R.string.profileFullNameFormat, it.forename, it.surname) },
            CreateShiftUserListener(items, this))
        // A lone user is picked at once; otherwise the user stays unset until chosen.
        viewModel.updateUser(items.singleOrNull())
    }
}
