/*
 * Drives the filter screen for available shifts: it builds toggle buttons for roles (loaded from
 * an observable), upcoming days and substatus periods, plus a favourites dropdown and two date
 * pickers. On Filter, it packs the selections into an AvailableShiftsPresenter.Filter and switches
 * the activity to the list. The button lists, dateRange and selectedFavourites are shared state,
 * read and written by click handlers, onResume and the date-change callbacks. Compliance expiry
 * gates the whole screen: it hides the filter once expiry has passed and refuses day or end dates
 * later than the expiry. onCreate wires each attached DatePickerDialog back to this fragment.
 */
package com.selleria.worktracker.ui.availableshifts.fragments

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import com.selleria.worktracker.R
import com.selleria.worktracker.feature.favourite.model.FavouriteItem
import com.selleria.worktracker.io.db.data.Role
import com.selleria.worktracker.io.db.data.Substatus
import com.selleria.worktracker.ui.availableshifts.AvailableShiftsActivity
import com.selleria.worktracker.ui.availableshifts.AvailableShiftsPresenter
import com.selleria.worktracker.ui.availableshifts.dialogs.DatePickerDialog
import com.selleria.worktracker.ui.availableshifts.dialogs.DatePickerDialog.Companion.rangeType
import com.selleria.worktracker.ui.compliance.view.ComplianceActivity
import com.selleria.worktracker.ui.settings.state.FavouriteState
import com.selleria.worktracker.ui.settings.viewmodel.FavouritesViewModel
import com.selleria.worktracker.utils.toFormattedDate
import com.selleria.worktracker.utils.visibleOrGone
import kotlinx.android.synthetic.main.fragment_available_shifts_filter.*
import kotlinx.android.synthetic.main.fragment_available_shifts_filter.view.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.security.InvalidParameterException
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AvailableShiftsFilterFragment : BaseFragment() {

    private val presenter by inject<AvailableShiftsPresenter>()

    private val favouritesViewModel by viewModel<FavouritesViewModel>()

    /**
     * Each day button's tag is a midnight Calendar, each role button's tag is a Role and each
     * period button's tag is a Substatus; later code casts the tags back to these types.
     */
    private val daysButtons = ArrayList<Button>()
    private val periodsButtons = ArrayList<Button>()
    private val rolesButtons = ArrayList<Button>()
    /**
     * An empty list means the "all results" entry is chosen; the list is rebuilt on every dropdown
     * selection.
     */
    private var selectedFavourites: MutableList<FavouriteItem> = mutableListOf()

    /**
     * Set by onDayClick (the first day button during onInitView), by onResume from a stored
     * filter, and by changeDateFrom and changeDateTo.
     */
    private lateinit var dateRange: Pair<Calendar, Calendar>
    /**
     * Stays false while onInitView runs, so the initial onDayClick call cannot show the compliance
     * toast.
     */
    var isAfterInit = false
    /**
     * Kept so that a new message cancels the previous toast instead of queuing behind it.
     */
    private var toast: Toast? = null

    /**
     * checkComplianceExpiration runs first so the correct layout is visible before the buttons are
     * built; initDaysButtons selects today and seeds dateRange before any click handler can read
     * it.
     */
    override fun onInitView(view: View) {
        checkComplianceExpiration(view)
        initRolesButtons(view)
        initDaysButtons(view)
        initPeriodsButtons(view)

        view.findViewById<FrameLayout>(R.id.date_from_layout).setOnClickListener(this::showDateRangePicker)
        view.findViewById<FrameLayout>(R.id.date_to_layout).setOnClickListener(this::showDateRangePicker)

        view.findViewById<Button>(R.id.filter_button).setOnClickListener { onFilterClick() }
        isAfterInit = true
    }

    override fun initObservers() {
        super.initObservers()
        // Only DataLoaded rebuilds the dropdown; every other state is ignored.
        favouritesViewModel.favouritesData.observe(viewLifecycleOwner) {
            when (it) {
                is FavouriteState.DataLoaded -> updateFavourites(it.list)
                else -> {}
            }
        }
    }

    /**
     * Dropdown positions map as follows: 0 is all results, 1 is all favourites, and 2 onward is a
     * single favourite at favourites[position - 2]. For example, position 3 selects favourites[1].
     */
    private fun updateFavourites(favourites: List<FavouriteItem>) {
        val adapter = ArrayAdapter<String>(requireContext(), R.layout.position_spinner_item)
        adapter.add(getString(R.string.all_results_dropdown_value))
        adapter.add(getString(R.string.all_favourites_dropdown_value))
        adapter.addAll(favourites.map { it.orgSublocationName })
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        favourites_dropdown.adapter = adapter
        favourites_dropdown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                // Cleared first so the list holds only the current choice and never a mix of
                // earlier picks.
                selectedFavourites.clear()
                when (position) {
                    0 -> {
                    }
                    1 -> {
                        selectedFavourites.addAll(favourites)
                    }
                    else -> {
                        selectedFavourites.add(favourites[position - 2])
                    }
                }
            }
        }
    }

    /**
     * Counts as expired only when compliance is active, an expiry date exists, and that date is
     * before now. The message depends on whether expiry plus three months has already passed. For
     * example, with expiry on 10 Jan and today on 1 Feb, the end is 10 Apr, which is still ahead,
     * so the dated message is shown.
     */
    private fun checkComplianceExpiration(view: View) {
        val complianceExpiry = presenter.getComplianceExpiry()
        val expired = presenter.isComplianceActive()
                && complianceExpiry != null
                && complianceExpiry.before(Date())
        if (expired && complianceExpiry != null) {
            val complianceEndDate = Calendar.getInstance().apply {
                time = complianceExpiry
                add(Calendar.MONTH, 3)
            }
            view.expiredMessage.text = if (complianceEndDate.time.before(Date())) {
                getString(R.string.message_filter_compliance_expired_in_past)
            } else {
                getString(R.string.message_filter_compliance_expired, toFormattedDate(complianceExpiry.time))
            }
        }
        // Shows the expired panel and hides the filter, its button and the activity's search bar,
        // or the reverse when not expired.
        visibleOrGone(view.complianceExpiredLayout, expired)
        visibleOrGone(view.filter_layout, expired.not())
        visibleOrGone(view.filter_button, expired.not())
        visibleOrGone((requireActivity() as AvailableShiftsActivity).findViewById(R.id.searchLayout), expired.not())
        view.buttonGoToCompliance.setOnClickListener {
            startActivity(ComplianceActivity.getIntent(requireContext()))
        }
    }

    override fun onResume() {
        super.onResume()

        val view = requireView()
        // Runs again on every resume, so the screen updates after the user returns from the
        // compliance screen.
        checkComplianceExpiration(view)

        // Without a stored filter, the current on-screen selection is kept as it is.
        val filter = presenter.filter ?: return
        // Restores the selection by matching role ids and substatus handles from the stored
        // filter; a button whose value is absent is deselected.
        for (button in rolesButtons) {
            selectButton(button, filter.roles.contains((button.tag as Role).id))
        }
        for (button in periodsButtons) {
            selectButton(button, filter.substatusesHandles.contains((button.tag as Substatus).handle))
        }
        dateRange = Pair(
            Calendar.getInstance().apply { timeInMillis = filter.dateFrom },
            Calendar.getInstance().apply { timeInMillis = filter.dateTo })
        // Updates the date labels and, for a single-day range that matches a day button,
        // highlights that day.
        onDateRangeChange()
    }

    private fun onFilterClick() {
        // A to-date later than the compliance expiry blocks filtering and shows the expiry
        // message.
        if (dateRange.second?.isAfterExpiryDate() == true) {
            showComplianceExpireMessage()
            return
        }

        // Only selected buttons contribute. The Role id and the Substatus handle are read back
        // from each button's tag.
        val roles = ArrayList<Long>()
        for (button in rolesButtons) {
            if (button.isSelected) {
                roles.add((button.tag as Role).id)
            }
        }

        val substatuses = ArrayList<String>()
        for (button in periodsButtons) {
            if (button.isSelected) {
                substatuses.add((button.tag as Substatus).handle)
            }
        }

        // The presenter's subscription goes into disposables so it is disposed together with the
        // fragment's other subscriptions.
        disposables.add(
            presenter.filter(
                AvailableShiftsPresenter.Filter(
                    dateRange.first!!.timeInMillis, dateRange.second!!.timeInMillis, substatuses, roles, selectedFavourites
                )
            )
        )

        (activity as AvailableShiftsActivity).showList()
    }

    /**
     * Rebuilt on every emission of the roles observable: old buttons and rows are cleared first so
     * none are duplicated. The roles section is hidden when there are zero or one roles.
     */
    private fun initRolesButtons(view: View) {
        disposables.add(presenter.getRoles().subscribe { roles ->
            val inflater = layoutInflater
            val rolesTableLayout = view.findViewById<TableLayout>(R.id.roles_table_layout)
            val rolesLayout = view.findViewById<LinearLayout>(R.id.roles_layout)
            rolesLayout.visibility = if (roles.size <= 1) View.GONE else View.VISIBLE
            rolesButtons.clear()
            val maxLengthRoleName = roles.maxByOrNull { it.name.length }?.name?.length ?: 0
            // Uses two columns when any role name is longer than 8 characters or there are exactly
            // 2 or 4 roles, and three columns otherwise. For example, 5 short names give rows of
            // [0,1,2] and [3,4,hidden].
            val longRoleName = maxLengthRoleName > 8
            val small = roles.size == 2 || roles.size == 4
            rolesTableLayout.removeAllViews()
            val rolesInRow = if (longRoleName || small) 2 else 3

            for (i in roles.indices step rolesInRow) {
                val tableRow = when (rolesInRow) {
                    2 -> {
                        // The two-column case reuses the periods row layout, which is expected to
                        // hold two buttons.
                        inflater.inflate(R.layout.filter_periods_table_row, rolesTableLayout, false) as TableRow
                    }
                    3 -> {
                        inflater.inflate(
                            R.layout.filter_roles_table_row, rolesTableLayout, false
                        ) as TableRow
                    }
                    else -> throw InvalidParameterException(
                        "Unexpected number of roles columns: $rolesInRow"
                    )
                }

                rolesTableLayout.addView(tableRow)
                (tableRow.getChildAt(0) as Button).let { button ->
                    button.text = roles[i].name
                    button.tag = roles[i]
                    button.setOnClickListener { selectButton(button) }
                    rolesButtons.add(button)
                }

                (tableRow.getChildAt(1) as Button).let { button ->
                    if (i + 1 < roles.size) {
                        button.text = roles[i + 1].name
                        button.tag = roles[i + 1]
                        button.setOnClickListener { selectButton(button) }
                        rolesButtons.add(button)
                    } else {
                        // INVISIBLE rather than GONE keeps the empty cell's space, so the last row
                        // stays aligned with the rows above.
                        button.visibility = View.INVISIBLE
                    }
                }

                if (rolesInRow == 3) {
                    (tableRow.getChildAt(2) as Button).let { button ->
                        if (i + 2 < roles.size) {
                            button.text = roles[i + 2].name
                            button.tag = roles[i + 2]
                            button.setOnClickListener { selectButton(button) }
                            rolesButtons.add(button)
                        } else {
                            button.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        })
    }

    /**
     * Button i stands for today plus i days. The first two buttons keep their text from the
     * layout, and the rest show the English weekday name.
     */
    private fun initDaysButtons(view: View) {
        val daysTableLayout = view.findViewById<LinearLayout>(R.id.days_table_layout)
        fillButtonsList(daysTableLayout, daysButtons)

        for (i in daysButtons.indices) {
            val date = Calendar.getInstance()
                .apply { add(Calendar.DAY_OF_YEAR, i) }
            // clear() zeroes the time fields, so the tag is that date at midnight and compares
            // equal to any other Calendar set to the same midnight.
            val day = Calendar.getInstance().apply { clear() }
                .apply { set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)) }
            val dayName = day.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH)
            if (i > 1) {
                daysButtons[i].text = dayName
            }
            daysButtons[i].tag = day
        }

        // Selects today by default, which also sets dateRange and both date labels.
        onDayClick(
            daysButtons.first(),
            view.findViewById<TextView>(R.id.date_from_button),
            view.findViewById<TextView>(R.id.date_to_button)
        )
    }

    private fun initPeriodsButtons(view: View) {
        // Only substatuses with empty includeHandles get a button, laid out two per row; the
        // section is hidden when at most one remains.
        val substatuses = presenter.loadSubstatuses().filter { it.includeHandles.isEmpty() }.toList()
        val periodsLayout = view.findViewById<LinearLayout>(R.id.periods_layout)
        periodsLayout.visibility = if (substatuses.size <= 1) View.GONE else View.VISIBLE
        val tableLayout = view.findViewById<TableLayout>(R.id.periods_table_layout)

        for (i in substatuses.indices step 2) {
            val tableRow = layoutInflater.inflate(R.layout.filter_periods_table_row, tableLayout, false) as TableRow
            tableLayout.addView(tableRow)

            (tableRow.getChildAt(0) as Button).let { button ->
                button.text = substatuses[i].name
                button.tag = substatuses[i]
                button.setOnClickListener { selectButton(button) }
                periodsButtons.add(button)
            }

            (tableRow.getChildAt(1) as Button).let { button ->
                if (i + 1 < substatuses.size) {
                    button.text = substatuses[i + 1].name
                    button.tag = substatuses[i + 1]
                    button.setOnClickListener { selectButton(button) }
                    periodsButtons.add(button)
                } else {
                    button.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * The clicked layout decides which end of the range is edited. Any other view id throws.
     */
    private fun showDateRangePicker(view: View) {
        val date: Calendar
        val type: DatePickerDialog.RangeType
        val title: Int
        when (view.id) {
            R.id.date_from_layout -> {
                date = dateRange.first!!
                type = DatePickerDialog.RangeType.From
                title = R.string.title_date_from
            }
            R.id.date_to_layout -> {
                date = dateRange.second!!
                type = DatePickerDialog.RangeType.To
                title = R.string.title_date_to
            }
            else -> throw IllegalArgumentException()
        }

        var endDate: Date? = null
        // While compliance is active, the picker is limited to the expiry date; otherwise endDate
        // stays null.
        if (presenter.isComplianceActive()) {
            endDate = presenter.getComplianceExpiry()
        }

        DatePickerDialog.show(requireFragmentManager(), date, title, endDate, type)
    }

    /**
     * Keeps from ≤ to by moving the end up to the new start. For example, picking the 15th as the
     * start while the end is the 12th gives the 15th to the 15th.
     */
    internal fun changeDateFrom(date: Calendar) {
        dateRange = Pair(date, if (date > dateRange.second!!) {
            date
        } else {
            dateRange.second
        })
        onDateRangeChange()
    }

    /**
     * Keeps from ≤ to by pulling the start back. A to-date past the expiry still gets applied, but
     * the warning toast is shown.
     */
    internal fun changeDateTo(date: Calendar) {
        val dateFrom: Calendar = if (date < dateRange.first!!) {
            date
        } else {
            dateRange.first
        }
        dateRange = Pair(dateFrom, date)
        if (date.isAfterExpiryDate()) {
            showComplianceExpireMessage()
        }
        onDateRangeChange()
    }

    /**
     * Called after any range change to refresh the labels and the day buttons.
     */
    private fun onDateRangeChange() {
        setButtonTextWithAnimation(date_from_button, toFormattedDate(dateRange.first!!.timeInMillis))
        setButtonTextWithAnimation(date_to_button, toFormattedDate(dateRange.second!!.timeInMillis))

        var selected = false
        // Calendar.compareTo compares instants in milliseconds, so only a range whose two ends are
        // exactly the same midnight can match a day button.
        if (dateRange.first!!.compareTo(dateRange.second) == 0) {
            val daysSelectorButtons = daysButtons.filter { (it.tag as Calendar).compareTo(dateRange.first) == 0 }
            if (daysSelectorButtons.isNotEmpty()) {
                onDayClick(daysSelectorButtons.first())
                selected = true
            }
        }

        // A range that matches no single day button leaves every day button deselected.
        if (selected.not()) {
            for (button in daysButtons) {
                selectButton(button, false)
            }
        }
    }

    /**
     * Fades in only when the text actually changes, so restoring the same dates does not animate.
     */
    private fun setButtonTextWithAnimation(button: TextView, text: String) {
        val changed = text != button.text
        button.text = text
        if (changed) {
            button.startAnimation(AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in))
        }
    }

    /**
     * Expects each child of the layout to be a LinearLayout whose children are all Buttons; any
     * other view makes the cast throw. Buttons are appended in row order, so list index equals day
     * offset.
     */
    private fun fillButtonsList(tableLayout: LinearLayout, buttonsList: ArrayList<Button>) {
        for (b in 0 until tableLayout.childCount) {
            val row = tableLayout.getChildAt(b) as LinearLayout
            for (c in 0 until row.childCount) {
                buttonsList.add(row.getChildAt(c) as Button)
            }
        }

        for (button in buttonsList) {
            button.setOnClickListener { onDayClick(button) }
        }
    }

    /**
     * Calling it without isSelected toggles the button. Selected buttons get white text and the
     * rest greyish_brown text.
     */
    private fun selectButton(button: Button, isSelected: Boolean = button.isSelected.not()) {
        button.isSelected = isSelected
        button.setTextColor(
            ContextCompat.getColor(requireContext(), if (button.isSelected) R.color.white else R.color.greyish_brown)
        )

        if (button.isSelected) {
            button.requestFocus()
        }
    }

    /**
     * The default label lookups use the fragment's view. initDaysButtons passes both labels
     * explicitly during onInitView.
     */
    private fun onDayClick(
        button: Button,
        dateFromButton: TextView = view!!.findViewById(R.id.date_from_button),
        dateToButton: TextView = view!!.findViewById(R.id.date_to_button)
    ) {
        val day = button.tag as Calendar
        // A day past the compliance expiry is rejected, and the current selection and range stay
        // unchanged.
        if (day.isAfterExpiryDate()) {
            showComplianceExpireMessage()
            return
        }
        // Day buttons act as a single choice: every other day button is cleared before this one is
        // selected.
        for (btn in daysButtons) {
            if (button != btn) {
                selectButton(btn, false)
            }
        }
        selectButton(button, isSelected = true)
        if (button.isSelected) {
            dateRange = Pair(day, day)
            setButtonTextWithAnimation(dateFromButton, toFormattedDate(day.timeInMillis))
            setButtonTextWithAnimation(dateToButton, toFormattedDate(day.timeInMillis))
        }
    }

    /**
     * Returns false whenever compliance is inactive or no expiry date is known, so dates are
     * limited only while an expiry applies.
     */
    private fun Calendar.isAfterExpiryDate(): Boolean {
        if (!presenter.isComplianceActive()) return false
        val complianceExpire = presenter.getComplianceExpiry() ?: return false
        val endDate = Calendar.getInstance().apply { time = complianceExpire }
        return this.after(endDate)
    }

    private fun showComplianceExpireMessage() {
        // Stays silent until onInitView has finished, and stays silent when compliance is inactive
        // or has no expiry date.
        if (!isAfterInit || !presenter.isComplianceActive()) return
        val complianceExpire = presenter.getComplianceExpiry() ?: return
        val complianceEndDate = Calendar.getInstance().apply {
            time = complianceExpire
            add(Calendar.MONTH, 3)
        }
        val text = if (complianceEndDate.time.before(Date())) {
            getString(R.string.message_filter_compliance_expired_in_past)
        } else {
            getString(R.string.message_filter_compliance_expired, toFormattedDate(complianceExpire.time))
        }
        toast?.cancel()
        toast = Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).apply { show() }
    }

    override fun onSetContentView(): Int = R.layout.fragment_available_shifts_filter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is on the fragment manager, so every DatePickerDialog attached there,
        // including one restored by the system, gets a DateRangePickedListener built from its
        // rangeType and this fragment.
        requireFragmentManager().addFragmentOnAttachListener { _, fragment ->
            if (fragment is DatePickerDialog) {
                fragment.listener = DateRangePickedListener(fragment.rangeType, this)
            }
        }
    }
}
