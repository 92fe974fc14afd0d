/*
 * Shows one shift's details and lets the worker enter actual start and end times, break, position,
 * client name, note and quality, then sign and submit the timesheet. The event and shift ids from
 * the intent feed the view model's load, and its state LiveData drives updateEvent for the
 * read-only header and the submit progress and result. Every edit handler changes the current
 * FillTimesheet object in place and posts it back to fillTimesheet, whose observer redraws the
 * form through updateFillTimeSheet. Signing runs through proceedToSignTimesheet: break checks come
 * first, then an optional exceed-time confirmation, then the signature dialog, whose fragment
 * result writes the signature URL and time into the timesheet.
 */
package com.selleria.worktracker.ui.timesheet.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.selleria.worktracker.R
import com.selleria.worktracker.fcm.analytics.AnalyticsEvents
import com.selleria.worktracker.io.db.data.ShiftAllData
import com.selleria.worktracker.io.db.data.Timesheet
import com.selleria.worktracker.ui.common.BaseActivity
import com.selleria.worktracker.ui.common.calendar.views.showTimePickDialog
import com.selleria.worktracker.ui.dialogs.AllowReducedBreakFragmentDialog
import com.selleria.worktracker.ui.dialogs.confirmation.buildUploadTimesheetErrorDialog
import com.selleria.worktracker.ui.settings.state.FavouriteAction
import com.selleria.worktracker.ui.settings.state.FavouriteState
import com.selleria.worktracker.ui.settings.viewmodel.FavouritesViewModel
import com.selleria.worktracker.ui.timesheet.FillTimesheet
import com.selleria.worktracker.ui.timesheet.FillTimesheetState
import com.selleria.worktracker.ui.timesheet.dialog.ExceedTimeFragmentDialog
import com.selleria.worktracker.ui.timesheet.model.isFixedStartTime
import com.selleria.worktracker.ui.timesheet.presenter.FillTimesheetViewModel
import com.selleria.worktracker.utils.DateTimeFormatType
import com.selleria.worktracker.utils.DistanceUtils
import com.selleria.worktracker.utils.toFormattedDate
import com.selleria.worktracker.utils.toFormattedDateTime
import com.selleria.worktracker.utils.toFormattedMinutesTime
import com.selleria.worktracker.utils.toFormattedTime
import com.selleria.worktracker.utils.toSimpleFormattedMinutesTime
import com.selleria.worktracker.utils.visibleOrGone
import com.selleria.worktracker.utils.visibleOrInvisible
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToLong
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FillTimesheetActivity : BaseActivity() {

    override fun onSetContentView() = R.layout.activity_fill_timesheet

    /**
     * Holds the fillTimesheet LiveData that every handler here reads, changes in place and
     * re-posts, so the view model's copy is the single source for the form.
     */
    internal val viewModel: FillTimesheetViewModel by viewModel()

    private val favoriteViewModel: FavouritesViewModel by viewModel()

    private val distanceUtils: DistanceUtils by inject()

    /**
     * Stays at -1 when the intent lacks the extra; these ids are passed unchanged to
     * viewModel.loadEvent.
     */
    private var eventId: Long = -1
    private var shiftId: Long = -1
    /**
     * Set in updateEvent from the shift; refreshFavouritesButton shows the favourite button only
     * when this is above zero, so the button stays hidden until the event has loaded.
     */
    private var sublocationId: Long = -1

    /**
     * Set in updateEvent, first from the location name and then from the organization name when
     * one exists; shown in the signature dialog.
     */
    private var organizationNameValue: String = ""

    /**
     * Kept so showMessage can cancel the previous toast, which stops long messages from queuing
     * one after another.
     */
    var lastToast: Toast? = null

    override fun onInitViews(savedInstanceState: Bundle?) {

        initToolbar()

        // Ignored when the timesheet is locked or not loaded yet, and refused with a toast when
        // the rules fix the start time.
        findViewById<TextView>(R.id.real_time_from).setOnClickListener {
            if (!isTimesheetEditable()) return@setOnClickListener
            val timeSheet = viewModel.fillTimesheet.value ?: return@setOnClickListener
            if (timeSheet.timesheetRules.isFixedStartTime) {
                Toast.makeText(this, R.string.message_fixed_start_time, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Null when no start time is set yet, so the picker opens at 00:00.
            val calendar = timeSheet.timeFrom?.let {
                Calendar.getInstance().apply {
                    timeInMillis = it
                }
            }
            val hourFrom = calendar?.get(Calendar.HOUR_OF_DAY) ?: 0
            val minFrom = calendar?.get(Calendar.MINUTE) ?: 0
            showTimePickDialog(
                hourFrom,
                minFrom,
                R.string.time_from,
                { hour: Int, minute: Int ->
                    timeSheet.timeFrom = Calendar.getInstance().apply {
                        // Builds on the existing start time, or on the timesheet date when there
                        // is none, so only hour and minute change and the day is kept; seconds and
                        // milliseconds of that base stay as they were.
                        timeInMillis = timeSheet.timeFrom ?: timeSheet.date
                        set(Calendar.HOUR_OF_DAY, hour)
                        set(Calendar.MINUTE, minute)
                    }.timeInMillis
                    // Goes through updateFillTimesheetTime so the break is recomputed for the new
                    // span before posting.
                    updateFillTimesheetTime(timeSheet)
                },
                viewModel.fillTimesheet.value?.timeRound,
                supportFragmentManager
            )
        }
        // Same flow as the start-time picker, but without the fixed-start-time check.
        findViewById<TextView>(R.id.real_time_to).setOnClickListener {
            if (!isTimesheetEditable()) return@setOnClickListener
            val timeSheet = viewModel.fillTimesheet.value ?: return@setOnClickListener
            val calendar = timeSheet.timeTo?.let {
                Calendar.getInstance().apply {
                    timeInMillis = it
                }
            }
            val hourTo = calendar?.get(Calendar.HOUR_OF_DAY) ?: 0
            val minTo = calendar?.get(Calendar.MINUTE) ?: 0
            showTimePickDialog(
                hourTo,
                minTo,
                R.string.time_to,
                { hour: Int, minute: Int ->
                    timeSheet.timeTo = Calendar.getInstance().apply {
                        timeInMillis = timeSheet.timeTo ?: timeSheet.date
                        set(Calendar.HOUR_OF_DAY, hour)
                        set(Calendar.MINUTE, minute)
                    }.timeInMillis
                    updateFillTimesheetTime(timeSheet)
                },
                viewModel.fillTimesheet.value?.timeRound,
                supportFragmentManager
            )
        }
        // isTimesheetEditable runs first so a locked sheet still shows its message; after that a
        // missing timesheet or a non-editable break just ends the click.
        findViewById<TextView>(R.id.break_time).setOnClickListener {
            val timesheet = viewModel.fillTimesheet.value
            if (!isTimesheetEditable() || timesheet?.isBreakTimeEditable != true) return@setOnClickListener
            // Splits stored minutes for the picker, for example 75 gives 1 hour and 15 minutes.
            val hour = timesheet.breakTime / 60
            val minute = timesheet.breakTime % 60
            showTimePickDialog(
                hour,
                minute,
                R.string.field_break,
                { pickedHour: Int, pickedMinute: Int ->
                    timesheet.breakTime = pickedHour * 60 + pickedMinute
                    // The chosen break is posted as picked, with no minimum-break recompute,
                    // unlike the time pickers.
                    viewModel.fillTimesheet.postValue(timesheet)
                },
                viewModel.fillTimesheet.value?.timeRound,
                supportFragmentManager
            )
        }
        findViewById<Button>(R.id.button_sign_timesheet).setOnClickListener {
            proceedToSignTimesheet()
        }

        // Each keystroke writes the text into the current timesheet and re-posts it; when nothing
        // is loaded this posts null, which the fillTimesheet observer skips.
        findViewById<EditText>(R.id.edit_client_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.fillTimesheet.postValue(
                    viewModel.fillTimesheet.value?.apply {
                        clientName = s?.toString()
                    }
                )
            }
        })

        // Same pattern as the client name: each change of the note is stored and re-posted, and
        // checkMinBreakNote reads its length.
        findViewById<EditText>(R.id.edit_note).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.fillTimesheet.postValue(
                    viewModel.fillTimesheet.value?.apply {
                        note = s?.toString()
                    }
                )
            }
        })

        // Submission runs in the view model; progress, success and failure come back through the
        // state observer.
        findViewById<Button>(R.id.button_submit).setOnClickListener {
            AnalyticsEvents.logEvent("FillSubmitClick")
            viewModel.submitFillTimesheet()
        }
    }

    /**
     * Checks run in a fixed order: break longer than the worked time, then break below the
     * minimum, then a total that differs from the expected one, and only then the signature
     * dialog. getTime() is treated as non-null once isFilled is true.
     */
    private fun proceedToSignTimesheet() {
        val timesheet = viewModel.fillTimesheet.value
        if (timesheet?.isFilled == true) {
            val breakMinMinutes = viewModel.getMinBreak(timesheet)
            if (timesheet.breakTime > timesheet.getTime()!!) {
                showMessage(getString(R.string.error_break_is_too_long))
                return
            }
            // Reached when the break is under the minimum and reduction is either not allowed or
            // lacks a long enough note. Example: minimum 30, break 20, reduction allowed, a
            // 10-character note gives the first branch; reduction not allowed with the ignore
            // feature on gives the dialog; otherwise the minimum-break error.
            if (timesheet.breakTime < breakMinMinutes &&
                (!timesheet.isMinBreakReductionAllowed || !checkMinBreakNote())
            ) {
                if (timesheet.isMinBreakReductionAllowed && !checkMinBreakNote()) {
                    val message =
                        getString(R.string.dialog_allow_reduced_break_message, breakMinMinutes)
                    showMessage(message)
                    return
                } else if (viewModel.isMinBreakIgnoreEnabled() &&
                    viewModel.fillTimesheet.value?.isMinBreakReductionAllowed != true
                ) {
                    showMinBreakReducedDialog()
                    return
                } else {
                    showMessage(getString(R.string.error_minimum_break, breakMinMinutes))
                    return
                }
            }
            // A differing total needs the FULL exceed dialog first, which gets openSignTimesheet
            // as its callback.
            val isTotalTimeDiff = timesheet.isTotalTimeDiff
            if (isTotalTimeDiff) {
                showTotalTimeExceedDialog(
                    timesheet,
                    ExceedTimeFragmentDialog.ExceedTimeDialogType.FULL
                ) { openSignTimesheet(timesheet) }
            } else {
                openSignTimesheet(timesheet)
            }
        } else {
            // Lists the empty fields by turning each string resource id from emptyFields into text
            // and joining them with commas.
            val message = timesheet?.emptyFields()
                ?.map { getString(it) }
                ?.joinToString(", ")
            showMessage(getString(R.string.timesheet_fields_not_filled, message))
        }
    }

    /**
     * True when reduction is not allowed, or when the note has more than 13 characters, so 13
     * characters give false and 14 give true. False when no timesheet is loaded.
     */
    private fun checkMinBreakNote(): Boolean {
        val timesheet = viewModel.fillTimesheet.value ?: return false
        return !timesheet.isMinBreakReductionAllowed ||
            (timesheet.note?.length ?: 0) > 13
    }

    /**
     * After the view model allows the reduction, validation runs again only if the note already
     * passes; otherwise the user has to lengthen the note and tap sign again.
     */
    private fun showMinBreakReducedDialog() {
        AllowReducedBreakFragmentDialog.show(this) {
            viewModel.allowMinBreakReduced()
            if (checkMinBreakNote()) {
                proceedToSignTimesheet()
            }
        }
    }

    /**
     * The listener is registered before the dialog is shown so the result cannot be missed. It is
     * tied to this activity's lifecycle, and registering again for the same key replaces the
     * earlier listener. A returned URL is stored with the current time and re-posted, which
     * redraws the signed state.
     */
    private fun openSignTimesheet(timesheet: FillTimesheet) {
        supportFragmentManager.setFragmentResultListener(
            SignTimesheetDialogFragment.KEY_RESULT,
            this@FillTimesheetActivity
        ) { requestKey, bundle ->
            if (requestKey == SignTimesheetDialogFragment.KEY_RESULT) {
                val signatureUrl = bundle.getString(SignTimesheetDialogFragment.KEY_RESULT)
                if (signatureUrl != null) {
                    viewModel.fillTimesheet.value?.apply {
                        this.signatureUrl = signatureUrl
                        this.signatureTimestamp = System.currentTimeMillis()
                        viewModel.fillTimesheet.postValue(this)
                    } ?: showMessage("Timesheet data has been lost")
                } else {
                    showMessage("Signature wasn't stored properly")
                }
            }
        }
        // totalTime is treated as non-null here because signing is reached only through
        // proceedToSignTimesheet.
        SignTimesheetDialogFragment.show(
            timesheet.totalTime!!,
            organizationNameValue,
            timesheet.isMinBreakReductionAllowed,
            supportFragmentManager
        )
    }

    /**
     * Missing extras leave -1.
     */
    override fun onInitFromIntent(intent: Intent) {
        eventId = intent.getLongExtra(TAG_EVENT_ID, -1)
        shiftId = intent.getLongExtra(TAG_SHIFT_ID, -1)
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.title).text =
            getString(R.string.title_timesheet)
    }

    /**
     * Loads only when the view model has no timesheet yet, so a recreated activity reuses the data
     * it already holds instead of loading again.
     */
    override fun initDisposables() {
        if (viewModel.fillTimesheet.value == null) {
            viewModel.loadEvent(
                eventId,
                shiftId
            )?.let { addDisposables(it) }
        }
    }

    /**
     * Turns each state into UI: header data, sublocation, errors, loading overlay and closing the
     * screen.
     */
    override fun initObservers() {
        viewModel.state.observe(this) { state ->
            when (state) {
                is FillTimesheetState.LoadSuccess -> {
                    updateEvent(state.shiftAllData)
                }
                is FillTimesheetState.LoadSublocation -> {
                    updateSublocation(state.name)
                }
                is FillTimesheetState.LoadError -> {
                    Toast.makeText(this, state.error, Toast.LENGTH_SHORT).show()
                }
                is FillTimesheetState.SubmitInProgress -> {
                    showLoading(true, getString(R.string.info_text_uploading_data))
                }
                is FillTimesheetState.SubmitSuccess -> {
                    showLoading(false)
                    finish()
                }
                is FillTimesheetState.SubmitError -> {
                    showLoading(false)
                    // A submit error may also close the screen when the state's finish flag asks
                    // for it.
                    showError(state.error ?: "Unexpected error", Toast.LENGTH_LONG)
                    if (state.finish) {
                        finish()
                    }
                }
                is FillTimesheetState.ShowDialog -> {
                    showLoading(false)
                    val timesheet = viewModel.fillTimesheet.value
                    buildUploadTimesheetErrorDialog(
                        applicationContext,
                        timesheet?.date,
                        timesheet?.timeFrom,
                        timesheet?.timeTo,
                        state.message,
                    ).apply {
                        setConfirmationDialogListener { viewModel.submitFillTimesheet() }
                    }.show(supportFragmentManager, null)
                }
            }
        }
        viewModel.fillTimesheet.observe(this) { timesheet ->
            timesheet?.let { updateFillTimeSheet(it) }
        }
        viewModel.positions.observe(this) { positions ->
            updatePositions(positions)
        }
        // Shows twice the loaded distance, formatted by DistanceUtils.
        viewModel.distance.observe(this) { distance ->
            findViewById<TextView>(R.id.distance).text =
                distanceUtils.toFormattedDistance(distance * 2)
        }
        // Any change to the favourites data redraws the favourite button.
        favoriteViewModel.favouritesData.observe(this) {
            refreshFavouritesButton()
        }
        favoriteViewModel.events.observe(this) {
            when (it) {
                FavouriteAction.FavouriteAdded -> showMessage(getString(R.string.favourite_added))
                FavouriteAction.FavouriteRemoved -> showMessage(getString(R.string.favourite_removed))
                is FavouriteAction.Error -> showMessage(
                    it.message ?: getString(R.string.favourite_error_update_failed)
                )
            }
        }
    }

    private fun updateSublocation(name: String?) {
        findViewById<TextView>(R.id.sublocation).text = name
        findViewById<TextView>(R.id.sublocation).visibility = View.VISIBLE
    }

    /**
     * The button stays INVISIBLE, keeping its layout space, when the profile turns favourites off
     * or no sublocation is known. Otherwise a filled icon removes the matching favourite and an
     * outline icon adds the sublocation. Until favourites load the list is empty, so the button
     * offers to add.
     */
    private fun refreshFavouritesButton() {
        if (authPrefs.profileData.employeeFavouriteSublocations) {
            val favourites =
                if (favoriteViewModel.favouritesData.value is FavouriteState.DataLoaded) {
                    (favoriteViewModel.favouritesData.value!! as FavouriteState.DataLoaded).list
                } else {
                    emptyList()
                }
            if (sublocationId > 0) {
                findViewById<ImageButton>(R.id.imageButtonFavorite).visibility = View.VISIBLE
                val currentFavourite =
                    favourites.find { it.orgSublocationId == sublocationId }
                if (currentFavourite != null) {
                    findViewById<ImageButton>(R.id.imageButtonFavorite).setImageResource(R.drawable.ic_bookmark_24)
                    findViewById<ImageButton>(R.id.imageButtonFavorite).setOnClickListener {
                        favoriteViewModel.removeFromFavorites(currentFavourite.tmEmployeeFavouriteId)
                    }
                } else {
                    findViewById<ImageButton>(R.id.imageButtonFavorite).setImageResource(R.drawable.ic_bookmark_border_24)
                    findViewById<ImageButton>(R.id.imageButtonFavorite).setOnClickListener {
                        favoriteViewModel.addToFavorites(sublocationId)
                    }
                }
            } else {
                findViewById<ImageButton>(R.id.imageButtonFavorite).visibility = View.INVISIBLE
            }
        } else {
            findViewById<ImageButton>(R.id.imageButtonFavorite).visibility = View.INVISIBLE
        }
    }

    /**
     * The layout is hidden for a null or empty list. The adapter puts a placeholder at index 0, so
     * spinner position i maps to positions[i - 1].
     */
    private fun updatePositions(positions: List<String>?) {
        findViewById<LinearLayout>(R.id.position_layout).visibleOrGone(!positions.isNullOrEmpty())
        if (positions?.isNotEmpty() != true) return

        val adapter = ArrayAdapter<String>(
            this,
            R.layout.position_spinner_item
        )
        adapter.add(getString(R.string.unselect_dropdown_value))
        adapter.addAll(positions)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        findViewById<Spinner>(R.id.position_dropdown).adapter = adapter
        findViewById<Spinner>(R.id.position_dropdown).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 clears both fields. Any other position stores the label and the
                // spinner index, which includes the placeholder; with positions [A, B], picking B
                // stores "B" and 2.
                val selectedItem = findViewById<Spinner>(R.id.position_dropdown).getItemAtPosition(position) as String
                viewModel.fillTimesheet.value?.apply {
                    if (position == 0) {
                        this.position = null
                        this.positionIndex = null
                    } else {
                        this.position = selectedItem
                        this.positionIndex = position
                    }
                    viewModel.fillTimesheet.postValue(this)
                }
                AnalyticsEvents.logEventWithValue("DropdownSelectValue", selectedItem)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                AnalyticsEvents.logEvent("DropdownCancel")
            }
        }

        // Puts back the stored selection after the adapter is rebuilt, for example when positions
        // load after the user already chose one.
        viewModel.fillTimesheet.value?.positionIndex?.let {
            findViewById<Spinner>(R.id.position_dropdown).setSelection(it)
        }
    }

    /**
     * Used by both time pickers and both expected-time shortcuts, so every time change also
     * refreshes the break from the view model's minimum-break rule.
     */
    internal fun updateFillTimesheetTime(fillTimesheet: FillTimesheet) {
        fillTimesheet.breakTime = viewModel.recomputeMinBreakIfNeeded(fillTimesheet)
        viewModel.fillTimesheet.postValue(fillTimesheet)
    }

    /**
     * Shows the expected and actual totals as formatted minutes and hands the callback to the
     * dialog.
     */
    private fun showTotalTimeExceedDialog(
        fillTimesheet: FillTimesheet,
        dialogType: ExceedTimeFragmentDialog.ExceedTimeDialogType,
        function: () -> Unit
    ) {
        ExceedTimeFragmentDialog.show(
            supportFragmentManager,
            toSimpleFormattedMinutesTime(fillTimesheet.expectedTime),
            toSimpleFormattedMinutesTime(fillTimesheet.totalTime!!),
            dialogType,
            function
        )
    }

    /**
     * Kept so updateFillTimeSheet can switch the revert item; while it is null, before the menu is
     * created, that update is skipped.
     */
    private var menu: Menu? = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.fill_timesheet_menu, menu)
        this.menu = menu
        return true
    }

    /**
     * Returns true for every item, including ones passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_revert_signature -> revertSignature()
            else -> super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Clears both signature fields and re-posts, so the form redraws without the signature.
     */
    private fun revertSignature() {
        AnalyticsEvents.logEvent("SignatureRevert")
        viewModel.fillTimesheet.postValue(
            viewModel.fillTimesheet.value?.apply {
                signatureTimestamp = null
                signatureUrl = null
            }
        )
    }

    /**
     * Makes the quality buttons in one parent act as a single choice: siblings are deselected, the
     * tapped button's text becomes the quality and the button is marked selected. Locked sheets
     * only get the locked message. The parent is cast to LinearLayout.
     */
    fun onQualityClick(view: View) {
        if (view is Button && isTimesheetEditable()) {
            val parent = view.parent as LinearLayout
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (child != view && child is Button) {
                    setSelectionQualityButton(child, false)
                }
            }
            val text = view.text.toString()
            viewModel.fillTimesheet.postValue(
                viewModel.fillTimesheet.value?.apply {
                    quality = text
                }
            )
            setSelectionQualityButton(view, true)
            AnalyticsEvents.logEventWithValue("RadioChange", text)
        }
    }

    /**
     * A selected button gets white text, others greyish brown.
     */
    private fun setSelectionQualityButton(v: Button, isSelect: Boolean) {
        v.isSelected = isSelect
        val color = if (isSelect) R.color.white else R.color.greyish_brown
        v.setTextColor(resources.getColor(color))
    }

    /**
     * Redraws the whole form from the timesheet on each post. The total-time row is clickable only
     * when the total differs, and then opens the WARNING dialog with an empty callback. isLocked
     * switches between the sign button and the signature section and sets whether the fields are
     * enabled or activated.
     */
    private fun updateFillTimeSheet(fillTimesheet: FillTimesheet) {
        findViewById<TextView>(R.id.real_time_from).text =
            fillTimesheet.timeFrom?.toFormattedTime()
        findViewById<TextView>(R.id.real_time_to).text = fillTimesheet.timeTo?.toFormattedTime()
        findViewById<TextView>(R.id.break_time).text =
            fillTimesheet.breakTime.toFormattedMinutesTime()
        findViewById<TextView>(R.id.real_total_time).text =
            fillTimesheet.totalTime?.toFormattedMinutesTime()

        findViewById<LinearLayout>(R.id.real_total_time_layout).isEnabled =
            fillTimesheet.isTotalTimeDiff
        if (fillTimesheet.isTotalTimeDiff) {
            findViewById<LinearLayout>(R.id.real_total_time_layout).setOnClickListener {
                showTotalTimeExceedDialog(
                    fillTimesheet,
                    ExceedTimeFragmentDialog.ExceedTimeDialogType.WARNING
                ) {}
            }
        } else {
            findViewById<LinearLayout>(R.id.real_total_time_layout).setOnClickListener(null)
        }
        findViewById<ImageView>(R.id.icon_total_time_warning).visibleOrInvisible(
            fillTimesheet.isTotalTimeDiff
        )

        fillTimesheet.positionIndex?.let {
            // The spinner is moved only when its selection differs, which avoids an extra
            // selection callback and re-post.
            if (findViewById<Spinner>(R.id.position_dropdown).selectedItemPosition != it) {
                findViewById<Spinner>(R.id.position_dropdown).setSelection(it)
            }
        }

        findViewById<Button>(R.id.button_sign_timesheet).visibleOrGone(
            !fillTimesheet.isLocked
        )
        findViewById<Button>(R.id.button_submit).isActivated = fillTimesheet.isLocked
        findViewById<LinearLayout>(R.id.layout_signature).visibleOrGone(
            fillTimesheet.isLocked
        )

        Glide.with(this).load(fillTimesheet.signatureUrl).into(findViewById<ImageView>(R.id.image_signature))
        findViewById<TextView>(R.id.timestamp_signature).text =
            fillTimesheet.signatureTimestamp?.toFormattedDateTime()

        findViewById<Button>(R.id.button_sign_timesheet).isActivated = fillTimesheet.isFilled
        findViewById<TextView>(R.id.real_time_from).isActivated = !fillTimesheet.isLocked
        findViewById<TextView>(R.id.real_time_to).isActivated = !fillTimesheet.isLocked
        findViewById<TextView>(R.id.break_time).isActivated =
            !fillTimesheet.isLocked && fillTimesheet.isBreakTimeEditable
        findViewById<Spinner>(R.id.position_dropdown).isEnabled = !fillTimesheet.isLocked
        findViewById<EditText>(R.id.edit_client_name).isEnabled = !fillTimesheet.isLocked
        // Set again on every redraw; it only logs that the input was opened.
        findViewById<EditText>(R.id.edit_client_name).setOnClickListener {
            AnalyticsEvents.logEvent("InputOpen")
        }
        // The revert action is offered only while the sheet is locked.
        menu?.findItem(R.id.action_revert_signature)?.isVisible = fillTimesheet.isLocked

        // Quality buttons look active only while unlocked; their selected state is not restored
        // from the stored quality here.
        for (i in 0 until findViewById<LinearLayout>(R.id.layout_quality).childCount) {
            val v = findViewById<LinearLayout>(R.id.layout_quality).getChildAt(i)
            if (v is Button) {
                v.isActivated = !fillTimesheet.isLocked
            }
        }
    }

    /**
     * Distance and positions are loaded only while distanceLoaded is false, so later LoadSuccess
     * states skip them; the timesheet inside shiftAllData is treated as non-null. The rest fills
     * header labels and the expected-time shortcuts.
     */
    private fun updateEvent(shiftAllData: ShiftAllData) {
        if (!viewModel.distanceLoaded) {
            addDisposables(
                viewModel.loadDistance(
                    shiftAllData.event.id,
                    shiftAllData.timesheet!!.id
                )
            )
            addDisposables(viewModel.loadPositions(shiftAllData.shift.roleId))
        }
        findViewById<TextView>(R.id.full_name).text = viewModel.getFullName()
        findViewById<TextView>(R.id.role).text = shiftAllData.shift.roleName
        findViewById<TextView>(R.id.eventDate).text =
            shiftAllData.shift.dateFrom.toFormattedDate(DateTimeFormatType.MEDIUM)
        shiftAllData.orgLocation?.let {
            findViewById<TextView>(R.id.city).text = it.name
            it.locationType?.let { locationType ->
                String.format(Locale.getDefault(), "%s - %s", it.name, locationType)
            }
            organizationNameValue = it.name
            findViewById<TextView>(R.id.organizationName).text =
                String.format(Locale.getDefault(), "%s %s", it.name, it.locationType ?: "")
            findViewById<TextView>(R.id.address).text =
                String.format(
                    Locale.getDefault(),
                    "%s, %s, %s, %s",
                    it.streetName,
                    it.town,
                    it.county,
                    it.postCode
                )
        }
        // An organization name, when present, takes the place of the location name set above.
        shiftAllData.organization?.name?.let { organizationNameValue = it }
        findViewById<TextView>(R.id.expected_time_from).text =
            shiftAllData.shift.timeFrom.toFormattedTime()
        findViewById<TextView>(R.id.expected_time_to).text =
            shiftAllData.shift.timeTo.toFormattedTime()
        // Tapping the planned start copies the current timesheet, sets its start to the shift
        // start rounded to the organization's interval, and sends the copy through
        // updateFillTimesheetTime.
        findViewById<TextView>(R.id.expected_time_from).setOnClickListener {
            if (isTimesheetEditable()) {
                viewModel.fillTimesheet.value?.copy()?.let {
                    it.timeFrom =
                        shiftAllData.shift.timeFrom.roundByInterval(shiftAllData.organization?.timeRound)
                    updateFillTimesheetTime(it)
                    AnalyticsEvents.logEventWithValue(
                        "TimeClickExpected",
                        "Time from"
                    )
                }
            }
        }
        // Same as the planned-start shortcut, for the end time.
        findViewById<TextView>(R.id.expected_time_to).setOnClickListener {
            if (isTimesheetEditable()) {
                viewModel.fillTimesheet.value?.copy()?.let {
                    it.timeTo =
                        shiftAllData.shift.timeTo.roundByInterval(shiftAllData.organization?.timeRound)
                    updateFillTimesheetTime(it)
                    AnalyticsEvents.logEventWithValue(
                        "TimeClickExpected",
                        "Time to"
                    )
                }
            }
        }
        // Planned length in whole minutes; a negative value means the shift ends after midnight,
        // so a day is added. Example: 22:00 to 06:00 gives -960, plus 1440, which is 480 minutes.
        var expectedTotalDiff = (shiftAllData.shift.timeTo - shiftAllData.shift.timeFrom) / 60000
        if (expectedTotalDiff < 0) {
            expectedTotalDiff += 24 * 60
        }
        findViewById<TextView>(R.id.expected_total_time).text =
            expectedTotalDiff.toFormattedMinutesTime()
        findViewById<LinearLayout>(R.id.layout_distance).visibleOrGone(
            shiftAllData.organization?.mileagePaid == true
        )

        // Stored before refreshFavouritesButton, which reads it.
        sublocationId = shiftAllData.shift.orgSublocationId
        refreshFavouritesButton()

        // Shown only when the shift has a code and the profile allows it; nothing here hides it
        // again.
        if (shiftAllData.shift.shiftCode != null && authPrefs.profileData.displayShiftCode) {
            findViewById<TextView>(R.id.shift_code).visibility = View.VISIBLE
            findViewById<TextView>(R.id.shift_code).text = shiftAllData.shift.shiftCode
        }
    }

    /**
     * Truncates milliseconds to whole minutes, divides by the interval (null or non-positive
     * counts as 1), rounds to the nearest step and turns the result back into milliseconds.
     * Example: 547 minutes with interval 15 gives 36.47, rounded to 36, so 540 minutes.
     */
    private fun Long.roundByInterval(interval: Int?): Long {
        val d: Double = (this / 60000).toDouble() / (interval.takeIf { (it ?: 0) > 0 } ?: 1)
        val m: Long = (d.roundToLong()) * (interval.takeIf { (it ?: 0) > 0 } ?: 1)
        return m * 60000
    }

    /**
     * Shows the locked message and returns false only when the sheet is locked; with no timesheet
     * loaded it returns true.
     */
    private fun isTimesheetEditable(): Boolean {
        if (viewModel.fillTimesheet.value?.isLocked == true) {
            showMessage(getString(R.string.error_fill_timesheet_locked))
            return false
        }
        return true
    }

    private fun showMessage(message: String) {
        lastToast?.cancel()
        lastToast = Toast.makeText(this, message, Toast.LENGTH_LONG).also { it.show() }
    }

    companion object {
        private const val TAG_EVENT_ID = "event_id"
        private const val TAG_SHIFT_ID = "shift_id"
        private const val TAG_TIMESHEET_ID = "timesheet_id"
        private const val REQUEST_SIGNATURE = 101

        /**
         * Builds the launch intent from a stored Timesheet; onInitFromIntent reads back the event
         * and shift ids.
         */
        fun getIntent(
            context: Context,
            timesheet: Timesheet
        ) =
            Intent(context, FillTimesheetActivity::class.java).apply {
                putExtra(TAG_EVENT_ID, timesheet.eventId)
                putExtra(TAG_SHIFT_ID, timesheet.shiftId)
                putExtra(TAG_TIMESHEET_ID, timesheet.id)
            }
    }
}
