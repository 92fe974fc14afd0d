/*
 * Runs the main dashboard: a calendar of the user's availability with a normal mode, where tapping
 * a day opens its shifts, and an edit mode, where taps and long presses change a day's
 * availability and substatuses and save them at once. Notification extras on the launch intent are
 * parsed into notificationData by checkIntent, opened as a new activity in onPostResume and
 * dropped on the following onResume. initDisposables loads the push token, profile, substatuses,
 * availability, notifications, events and menu pages through the two view models, and hands each
 * subscription to the base activity's disposables. changeCalendarMode and changeToolbar animate
 * between the two modes. The showExitEditModeDialog flag decides whether leaving edit mode first
 * asks the user to confirm.
 */
package com.selleria.worktracker.ui.dashboard

import android.animation.ValueAnimator
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.content.res.ResourcesCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.transitionseverywhere.Fade
import com.transitionseverywhere.Slide
import com.transitionseverywhere.Transition
import com.transitionseverywhere.TransitionManager
import com.transitionseverywhere.TransitionSet
import com.transitionseverywhere.extra.Scale
import com.selleria.worktracker.BuildConfig
import com.selleria.worktracker.R
import com.selleria.worktracker.fcm.FcmMessagingService
import com.selleria.worktracker.fcm.analytics.AnalyticsEvents
import com.selleria.worktracker.fcm.data.NotificationJson
import com.selleria.worktracker.feature.introduction.view.IntroActivity
import com.selleria.worktracker.io.db.data.Availability
import com.selleria.worktracker.io.db.data.EventAllData
import com.selleria.worktracker.io.db.data.Notification
import com.selleria.worktracker.io.db.data.NotificationAction
import com.selleria.worktracker.io.db.data.NotificationStatus
import com.selleria.worktracker.io.db.data.Page
import com.selleria.worktracker.io.db.data.Substatus
import com.selleria.worktracker.io.db.prefs.ProfileData
import com.selleria.worktracker.io.interactor.DbNetworkInteractor
import com.selleria.worktracker.io.interactor.UploadFilledTimesheetsInteractor
import com.selleria.worktracker.io.retrofit.data.NetworkResult
import com.selleria.worktracker.ui.availableshifts.AvailableShiftsActivity
import com.selleria.worktracker.ui.common.BaseActivity
import com.selleria.worktracker.ui.common.calendar.DateExtended
import com.selleria.worktracker.ui.common.calendar.enums.AvailabilityState
import com.selleria.worktracker.ui.common.calendar.enums.CalendarMode
import com.selleria.worktracker.ui.compliance.view.ComplianceActivity
import com.selleria.worktracker.ui.dialogs.EditAvailabilityInfoDialog
import com.selleria.worktracker.ui.dialogs.MultipleSubstatusDialogFragment
import com.selleria.worktracker.ui.dialogs.SetLocationDialog
import com.selleria.worktracker.ui.dialogs.SubstatusPopup
import com.selleria.worktracker.ui.dialogs.bottomsheet.NotificationBottomFragment
import com.selleria.worktracker.ui.dialogs.bottomsheet.ShiftsBottomFragment
import com.selleria.worktracker.ui.events.EventListActivity
import com.selleria.worktracker.ui.login.LoginActivity
import com.selleria.worktracker.ui.menu.MenuAdapter
import com.selleria.worktracker.ui.menu.MenuItem
import com.selleria.worktracker.ui.menu.MenuViewModel
import com.selleria.worktracker.ui.pages.PagesActivity
import com.selleria.worktracker.ui.settings.SettingsActivity
import com.selleria.worktracker.ui.shifts.ShiftListActivity
import com.selleria.worktracker.utils.BuildUtils
import com.selleria.worktracker.utils.inPast
import com.selleria.worktracker.utils.visibleOrGone
import kotlinx.android.synthetic.main.activity_dashboard.*
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Calendar
import java.util.Date

class DashboardActivity : BaseActivity(), SubstatusPopup.Callback, MenuAdapter.MenuItemCallback,
        MultipleSubstatusDialogFragment.Callback {

    /**
     * getIntent adds FLAG_ACTIVITY_REORDER_TO_FRONT, so an existing dashboard in the task is
     * brought forward instead of a second copy being stacked on top.
     */
    companion object {
        fun getIntent(context: Context): Intent {
            val intent = Intent(context, DashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            return intent
        }

        /**
         * Intent extra keys read by checkIntent. The id extras arrive as strings and are parsed
         * with toLongOrNull, so a missing or non-numeric value becomes a null id.
         */
        const val ARG_ACT = "act"
        const val ARG_NOTIFICATION_ID = "notification_id"
        const val ARG_URL = "url"
        const val ARG_REQUIREMENT_ID = "co_requirement_id"
        const val ARG_EVENT_ID = "tm_event_id"
        const val ARG_SHIFT_ID = "tm_shift_id"
        const val ARG_PAGE_ID = "api_page_id"
        /**
         * Permission name handed to the RequestPermission contract in
         * requestNotificationPermission.
         */
        private const val POST_NOTIFICATION_PERMISSION = "android.permission.POST_NOTIFICATIONS"
    }

    private val viewModel: DashboardViewModel by viewModel()
    private val menuViewModel: MenuViewModel by viewModel()

    /**
     * The activity is passed as the MenuItemCallback, so drawer item clicks arrive in
     * onMenuItemClick.
     */
    private val menuAdapter = MenuAdapter(this)

    /**
     * Becomes true once updateSubstatus has applied a non-empty substatus list to the calendar.
     */
    private var substatusLoaded = false

    /**
     * Three states. null means no edit tool has been picked since the last mode change. true means
     * a tool was picked but no day has been saved, so exitEditMode asks for confirmation. false
     * means a day was changed, so leaving edit mode skips the dialog. Example: enter edit mode
     * (null), tap Unavailable (true), press Done and the dialog appears. If a day had been tapped
     * first, the flag would be false and no dialog would show.
     */
    private var showExitEditModeDialog: Boolean? = null

    /**
     * Ids of page entries in nav_view's menu. updatePages removes each of them before it applies a
     * new page list.
     */
    private val menuPages = mutableListOf<Int>()

    /**
     * Navigation target taken from the launch intent. While it is non-null,
     * checkComplianceExpiryDate does not force the compliance screen.
     */
    private var notificationData: NotificationJson? = null
    /**
     * Set by onPostResume once the target has been opened. onResume, which runs before
     * onPostResume, then clears both fields on the next resume. Sequence: launch → onResume keeps
     * the data → onPostResume opens the target → the user returns → onResume clears it →
     * onPostResume finds nothing to open.
     */
    private var clearNotificationData = false

    /**
     * Assigned only inside the profile-update subscription. A token fetch or profile update that
     * has not yet emitted is therefore repeated on the next initDisposables call. A failed token
     * fetch stores an empty string, which counts as done.
     */
    private var fcmToken: String? = null

    /**
     * Parses the notification extras first, so notificationData is already set when the base class
     * runs its own init.
     */
    override fun onInitFromIntent(intent: Intent) {
        checkIntent(intent)

        super.onInitFromIntent(intent)
    }

    override fun onPostResume() {
        super.onPostResume()
        // If FcmMessagingService builds no intent for the data, nothing is started, but the data
        // is still marked for clearing so it is not retried.
        notificationData?.let { notificationData ->
            FcmMessagingService.getIntentFromNotification(notificationData, this)?.let {
                startActivity(it)
            }
            clearNotificationData = true
        }
    }

    private fun checkNewVersion() {
        viewModel.checkNewVersion()
    }

    private fun checkIntent(intent: Intent) {
        // Intents without an act extra return here and leave any earlier notificationData as it
        // is.
        val act = intent.getStringExtra(ARG_ACT) ?: return

        if (NotificationAction.fromAction(act) == NotificationAction.EMPLOYEE_AVAILABILITY) {
            // The availability action switches to edit mode through a Handler on the current
            // looper after 100 ms, rather than inside this call.
            Handler().postDelayed({
                changeCalendarMode(CalendarMode.EDIT)
            }, 100)
        }

        val coRequirementId = intent.getStringExtra(ARG_REQUIREMENT_ID)?.toLongOrNull()
        val tmEventId = intent.getStringExtra(ARG_EVENT_ID)?.toLongOrNull()
        val apiPageId = intent.getStringExtra(ARG_PAGE_ID)?.toLongOrNull()
        val tmShiftId = intent.getStringExtra(ARG_SHIFT_ID)?.toLongOrNull()
        val url = intent.getStringExtra(ARG_URL)

        // Any of the parsed ids may be null. act is always non-null here because of the early
        // return above, and the notification id is fixed at 0.
        notificationData = NotificationJson(coRequirementId = coRequirementId, tmEventId = tmEventId,
                apiPageId = apiPageId, tmShiftId = tmShiftId, act = act, url = url, notificationId = 0)
    }

    /**
     * The drawer is set up first because updateProfileData writes into nav_view's header.
     * changeEditTool(linearAvailable) selects the Available tool and, since the flag starts as
     * null, sets showExitEditModeDialog to true.
     */
    override fun onInitViews(savedInstanceState: Bundle?) {
        initDrawer()
        updateProfileData(viewModel.getProfileData())

        calendarView.setDate(Calendar.getInstance())

        btnEditAvailability.setOnClickListener { changeCalendarMode(CalendarMode.EDIT) }
        linearDone.setOnClickListener { exitEditMode() }

        changeEditTool(linearAvailable)

        calendarView.setOnDayClickListener { day, availability, substatus ->
            manageCalendarDayClick(day, availability, substatus)
        }
        calendarView.setOnDayLongClickListener {
            showMultipleAvailabilityDialog(it)
        }

        checkNewVersion()

        requestNotificationPermission()
    }

    private fun requestNotificationPermission() {
        // Registers a RequestPermission contract and launches it at once. The result callback is
        // empty, so the app does the same thing whether the user grants or denies.
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}.launch(POST_NOTIFICATION_PERMISSION)
    }

    /**
     * Long-press handler. Past days are rejected with a toast. Other days open a dialog listing
     * only active substatuses, preselected with the day's current substatus string, and the dialog
     * reports back through setSubstatuses.
     */
    private fun showMultipleAvailabilityDialog(calendarDate: DateExtended) {
        if (calendarDate.time.inPast()) {
            Toast.makeText(this,
                R.string.error_cannot_set_availability_in_past, Toast.LENGTH_SHORT).show()
        } else {
            MultipleSubstatusDialogFragment.show(supportFragmentManager,
                viewModel.loadSubstatuses().filter { it.isActive }, calendarDate.substatus,
                calendarDate, this)
        }
    }

    override fun initObservers() {
        viewModel.uploadFilledTimesheetsResult.observe(this, ::observeUploadFilledTimesheetsResult)
        // The value is reset to false before navigating. LiveData replays its last value to new
        // observers, so a leftover true would otherwise trigger another logout.
        viewModel.logoutState.observe(this) {
            if (it == true) {
                viewModel.logoutState.value = false
                startActivity(LoginActivity.getIntent(this))
                finish()
            }
        }
        menuViewModel.menuItems.observe(this) { list ->
            menuAdapter.submitList(list)
        }
        lifecycleScope.launch {
            // flowWithLifecycle stops collecting when the activity drops below STARTED and
            // restarts when it comes back, so one-shot operations are not handled while the screen
            // is in the background.
            viewModel.oneShotOperation.flowWithLifecycle(lifecycle).collect {
                when (it) {
                    is OneShotOperation.ShowUpdateDialog -> UpdateDialogCollector(this@DashboardActivity).emit(it)
                    is OneShotOperation.LoginRequired ->
                        error("Should not be required LoginRequired")
                    is OneShotOperation.AvailableShifts -> {
                        // A count of zero shows a toast instead of opening a shift list that would
                        // be empty.
                        if (it.shiftCount == 0) {
                            Toast.makeText(this@DashboardActivity,
                                R.string.available_shifts_empty_message,
                                Toast.LENGTH_LONG).show()
                        } else {
                            startAvailableShifts()
                        }
                    }
                    is OneShotOperation.OpenPageUrl ->
                        PagesActivity.openPageUrl(this@DashboardActivity, it.pageId, it.url)
                }

            }
        }
    }

    private fun observeUploadFilledTimesheetsResult(result: UploadFilledTimesheetsInteractor.UploadFilledTimesheetsResult) {
        // Only a Success outcome gives feedback. Every other upload result is ignored here.
        if (result.computeResult() == UploadFilledTimesheetsInteractor.UploadFilledTimesheetsResult.UploadResult.Success) {
            Toast.makeText(this, R.string.filled_timesheets_uploaded, Toast.LENGTH_LONG).show()
        }
    }

    private fun manageCalendarDayClick(day: DateExtended, newAvailability: AvailabilityState,
            newSubstatus: Substatus?) {
        // In normal mode a tap opens the day's shifts sheet. In edit mode the tap writes the new
        // availability to the day at once and saves it.
        when (calendarView.getCalendarMode()) {
            CalendarMode.NORMAL -> {
                showShiftsBottomDialog(day)
            }
            CalendarMode.EDIT -> {
                // Without loaded substatuses the tap is undone: the day's progress flag is reset
                // and redrawn, and initDisposables reruns every load so that a later tap can
                // succeed.
                if (!authPrefs.isSubstatusesLoaded) {
                    Toast.makeText(this, R.string.error_substatuses_not_loaded,
                        Toast.LENGTH_SHORT).show()
                    AnalyticsEvents.logEvent("error_availability_substatuses_not_loaded")
                    day.inProgress = false
                    calendarView.updateDayViews(day)
                    initDisposables()
                    return
                }

                // Past days are rejected before anything on the day changes.
                if (day.time.inPast()) {
                    Toast.makeText(this,
                        R.string.error_cannot_set_availability_in_past, Toast.LENGTH_SHORT).show()
                    return
                }

                // A real edit has happened, so leaving edit mode no longer asks for confirmation.
                showExitEditModeDialog = false

                // The previous values are kept so a failed save can roll the day back.
                val prevAvailability = day.availability
                val prevSubstatus = day.substatus

                // Optimistic update: the day shows its new state before the server answers.
                // Example: an Unknown day tapped with Available and substatus "x" shows
                // Available/x at once. If the save fails, an error appears and the day reverts to
                // Unknown with its old substatus.
                day.availability = newAvailability
                day.substatus = newSubstatus?.handle

                Timber.i("CLICK %s - %s", newAvailability, newSubstatus?.handle)
                viewModel.saveAvailability(day).subscribe { result ->
                    day.inProgress = false
                    if (!result.isSuccessful()) {
                        showError(result.error?.errorMessage)
                        day.availability = prevAvailability
                        day.substatus = prevSubstatus
                    }
                    // The day is redrawn on success and on failure, so its progress indicator
                    // always clears.
                    calendarView.updateDayViews(day)
                }.also { addDisposables(it) }
            }
        }

    }

    /**
     * Starts every dashboard load. It runs more than once, for example again from
     * manageCalendarDayClick, and the token and profile step is skipped once fcmToken has been
     * set.
     */
    override fun initDisposables() {
        if (fcmToken == null) {
            // getToken completes asynchronously, and a failed fetch sends an empty token to
            // updateProfileData. Once the profile is updated, the possible location dialog, the
            // substatus refresh and the header refresh run in that order.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener { task ->
                val token = if (task.isSuccessful) task.result.orEmpty() else ""
                viewModel.updateProfileData(token)
                    .subscribe {
                        if (viewModel.showUserLocationWarning()) {
                            showLocationSettingsDialog()
                        }

                        updateSubstatus(viewModel.loadSubstatuses())
                        updateProfileData(viewModel.getProfileData())

                        fcmToken = token
                    }.also { addDisposables(it) }

            }
        }

        // Each load below runs on its own. Its subscription goes to the base activity's
        // disposables so it is tied to the activity's lifetime.
        viewModel.loadAvailability()
            .subscribe(::updateAvailability)
            .also { addDisposables(it) }

        viewModel.loadNotifications()
            .subscribe { response ->
                updateNotifications(response.data)
            }
            .also { addDisposables(it) }

        viewModel.loadAllEventsAllData()
            .subscribe { events -> updateAllEventsAllData(events) }
            .also { addDisposables(it) }

        menuViewModel.loadPages()
            .subscribe(::updatePages)
            .also { addDisposables(it) }
    }

    /**
     * Old page entries are removed first, so a failed, empty or null result leaves the drawer with
     * no page items. Only a successful, non-empty list is passed to menuViewModel.
     */
    private fun updatePages(result: NetworkResult<List<Page>>) {
        for (page in menuPages) {
            nav_view.menu.removeItem(page)
        }
        menuPages.clear()
        val pages = result.data
        if (result.isSuccessful() && pages != null && pages.isNotEmpty()) {
            menuViewModel.updatePages(pages)
        }
    }

    override fun onResume() {
        super.onResume()
        // Uploads filled timesheets each time the screen returns. The drawer is closed without
        // animation, and every notification this app has posted is cancelled.
        viewModel.uploadFilledTimesheets()
        drawer_layout.closeDrawer(Gravity.START, false)
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()

        // Drops notification data that onPostResume has already opened, as described at
        // clearNotificationData.
        if (clearNotificationData) {
            notificationData = null
            clearNotificationData = false
        }
    }

    private fun updateAllEventsAllData(data: List<EventAllData>) {
        calendarView.updateEvents(data)
    }

    /**
     * While editing, back leaves edit mode instead of closing the activity.
     */
    override fun onBackPressed() {
        if (calendarView.getCalendarMode() == CalendarMode.NORMAL) {
            super.onBackPressed()
        } else {
            exitEditMode()
        }
    }

    /**
     * With the flag true, the user confirms in a dialog, and Cancel keeps edit mode. Both paths go
     * back to normal mode and request a fresh availability load 2000 ms later. The subscription
     * has no consumer, so this call adds nothing to the calendar itself.
     */
    private fun exitEditMode() {
        if (showExitEditModeDialog == true) {
            val b = AlertDialog.Builder(this)
            b.setTitle("Availability not selected")
            b.setMessage("You have not selected any dates for your availability.")
            b.setNegativeButton(R.string.button_cancel, null)
            b.setPositiveButton(R.string.button_done) { dialogInterface, i ->
                changeCalendarMode(CalendarMode.NORMAL)
                Handler().postDelayed({
                                        viewModel.loadAvailability()
                                            .subscribe().also { addDisposables(it) }
                }, 2000)
            }
            b.show()

        } else {
            changeCalendarMode(CalendarMode.NORMAL)
            Handler().postDelayed({
                viewModel.loadAvailability()
                    .subscribe().also { addDisposables(it) }
            }, 2000)
        }

    }

    private fun updateProfileData(profileData: ProfileData) {
        // Only the first matching branch runs. A pending introduction takes priority, and the
        // compliance expiry check happens only when no introduction is available.
        when {
            profileData.isIntroAvailable -> startIntroduction()
            profileData.complianceModule -> checkComplianceExpiryDate(profileData.complianceExpiryDate)
        }

        // The company logo loads only when a URL is present and BuildUtils reports a normal app
        // build.
        if (profileData.companyLogoUrl.isNotEmpty() && BuildUtils.isNormalApp()) {
            Glide.with(this)
                .load(profileData.companyLogoUrl)
                .into(imageLogo)
        }
        if (profileData.imageUrl.isNotEmpty()) {
            // The avatar is circle-cropped into the drawer header's user icon.
            Glide.with(this)
                .load(profileData.imageUrl)
                .apply(RequestOptions().circleCrop())
                .into(nav_view.findViewById<View>(R.id.header).findViewById<ImageView>(R.id.userIcon))
        }
        // The full name is written only when both parts are non-empty. Otherwise the header keeps
        // whatever it showed before.
        if (profileData.forename.isNotEmpty() && profileData.surname.isNotEmpty()) {
            nav_view.findViewById<View>(R.id.header).findViewById<TextView>(R.id.txtFullName).text = getString(R.string.profileFullNameFormat, profileData.forename, profileData.surname)
        }
        menuViewModel.updateItems()
    }

    /**
     * A pending notification target takes precedence, so forced compliance is skipped.
     * isComplianceForced limits forcing to once per view model. Example: expiry yesterday with the
     * flag false sets the flag, logs the event and opens ComplianceActivity, and any later call
     * does nothing. A null expiry date never forces.
     */
    private fun checkComplianceExpiryDate(complianceExpiryDate: Date?) {
        if (notificationData != null) {
            return
        }

        if (complianceExpiryDate?.before(Date()) == true && !viewModel.isComplianceForced) {
            viewModel.isComplianceForced = true
            AnalyticsEvents.logEvent("force_compliance_expiry")
            startActivity(ComplianceActivity.getIntent(this))
        }
    }

    private fun updateNotifications(data: List<Notification>) {
        // The badge counts only notifications whose status equals UNSEEN's status value.
        setNotificationCounter(data.filter { it.isUnread() }.size)
    }

    private fun Notification.isUnread(): Boolean {
        return notificationStatus == NotificationStatus.UNSEEN.status
    }

    private fun Notification.isUnreadCritical(): Boolean {
        // True only for unseen notifications whose type is "warning" or "error".
        return notificationStatus == NotificationStatus.UNSEEN.status
            && (notificationType == "warning" || notificationType == "error")
    }

    /**
     * Examples: 0 substatuses hide both the label and the menu and stop here. 1 shows the label
     * but hides the menu. 3 shows both. The first substatus becomes the tool only when the
     * calendar has none yet, so an earlier choice survives a reload.
     */
    private fun updateSubstatus(result: List<Substatus>) {
        textAvailableFor.visibility = if (result.isEmpty()) View.GONE else View.VISIBLE
        substatusMenuLayout.visibility = if (result.size > 1) View.VISIBLE else View.GONE

        if (result.isEmpty()) {
            return
        }
        if (calendarView.getSubstatus() == null) {
            setSubstatusTool(result[0])
        }
        Timber.d("Substatus update .. ${result.size}")
        calendarView.setSubstatuses(result)
        substatusLoaded = true
    }

    private fun updateAvailability(response: DbNetworkInteractor.Result<List<Availability>>) {
        // An empty result returns early, so the calendar keeps the availability it already shows.
        if (response.data.isEmpty()) {
            return
        }
        Timber.d("Availability update .. ${response.data.size}")
        calendarView.setAvailability(response.data)
    }

    /**
     * Logs the mode switch, animates the toolbar and resets the exit-dialog flag to null. Three
     * delayed transitions then animate the visibility changes made at the end of this method.
     */
    private fun changeCalendarMode(calendarMode: CalendarMode) {
        val event = when (calendarMode) {
            CalendarMode.NORMAL -> "clicked_edit_availability_done"
            CalendarMode.EDIT -> "clicked_edit_availability"
        }
        AnalyticsEvents.logEvent(event)
        changeToolbar(calendarMode)

        showExitEditModeDialog = null

        // Keeps the mode buttons disabled while the switch animation runs
        val transitionListener = object : Transition.TransitionListener {
            // onTransitionEnd runs only on the transition that carries this listener, so the mode
            // buttons stay disabled until the entering view has finished.
            override fun onTransitionEnd(transition: Transition?) {
                linearDone.isEnabled = true
                btnEditAvailability.isEnabled = true
            }

            override fun onTransitionResume(transition: Transition?) {
            }

            override fun onTransitionPause(transition: Transition?) {
            }

            override fun onTransitionCancel(transition: Transition?) {
            }

            override fun onTransitionStart(transition: Transition?) {
                linearDone.isEnabled = false
                btnEditAvailability.isEnabled = false
            }
        }

        val editModeTransition = Slide(Gravity.START)
        val doneButtonTransition = TransitionSet().addTransition(Scale(0.7f))
            .addTransition(Fade())
        val normalModeTransition = TransitionSet().addTransition(Scale(0.7f))
            .addTransition(Fade())

        // When entering edit mode, the outgoing normal container fades within 75 ms. The edit
        // panel and Done button start at 75 ms and end at 175 ms, and the listener sits on the
        // Done transition. Leaving edit mode mirrors this, with the listener on the normal-mode
        // transition.
        if (calendarMode == CalendarMode.EDIT) {
            checkAndShowEditAvailabilityInfoDialog()

            editModeTransition.interpolator = FastOutLinearInInterpolator()
            editModeTransition.startDelay = 75
            editModeTransition.duration = 100

            doneButtonTransition.interpolator = FastOutLinearInInterpolator()
            doneButtonTransition.startDelay = 75
            doneButtonTransition.duration = 100
            doneButtonTransition.addListener(transitionListener)

            normalModeTransition.interpolator = LinearOutSlowInInterpolator()
            normalModeTransition.duration = 75

        } else {
            editModeTransition.interpolator = FastOutLinearInInterpolator()
            editModeTransition.duration = 100

            doneButtonTransition.interpolator = FastOutLinearInInterpolator()
            doneButtonTransition.duration = 75

            normalModeTransition.interpolator = LinearOutSlowInInterpolator()
            normalModeTransition.startDelay = 75
            normalModeTransition.duration = 100
            normalModeTransition.addListener(transitionListener)
        }

        // beginDelayedTransition records the current state of each container, so it must run
        // before the visibility changes below, which it then animates.
        TransitionManager.beginDelayedTransition(containerNormalMode, normalModeTransition)
        TransitionManager.beginDelayedTransition(containerEditMode, editModeTransition)
        TransitionManager.beginDelayedTransition(linearDone, doneButtonTransition)

        // The calendar mode is set before the containers change, so the day handlers see the new
        // mode right away.
        calendarView.setCalendarMode(calendarMode)
        containerNormalMode.visibility =
            if (calendarMode == CalendarMode.NORMAL) View.VISIBLE else View.GONE
        containerEditMode.visibility =
            if (calendarMode == CalendarMode.EDIT) View.VISIBLE else View.GONE
        linearDone.visibility = if (calendarMode == CalendarMode.EDIT) View.VISIBLE else View.GONE
    }

    private fun checkAndShowEditAvailabilityInfoDialog() {
        if (viewModel.showEditAvailabilityInfoDialog()) {
            showEditAvailabilityInfoDialog()
        }
    }

    /**
     * The flag becomes true only from null, so a false set by an earlier save is kept. The view
     * must be one of the two tool layouts, or setSelectionButton throws when it tries to map it to
     * a tool.
     */
    fun changeEditTool(view: View) {
        if (showExitEditModeDialog == null) {
            showExitEditModeDialog = true
        }

        setSelectionButton(false, linearAvailable)
        setSelectionButton(false, linearUnavailable)
        setSelectionButton(true, view as LinearLayout)
    }

    private fun changeToolbar(calendarMode: CalendarMode) {
        // A fresh arrow drawable is animated from hamburger (0) to arrow (1) when entering edit
        // mode and back when leaving, over 400 ms. In edit mode the drawer is also locked closed.
        val drawable = DrawerArrowDrawable(this)
        drawable.color = Color.WHITE
        drawable.direction = DrawerArrowDrawable.ARROW_DIRECTION_LEFT
        drawable.isSpinEnabled = true
        supportActionBar?.setHomeAsUpIndicator(drawable)
        drawer_layout.setDrawerLockMode(
            if (calendarMode == CalendarMode.EDIT)
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            else
                DrawerLayout.LOCK_MODE_UNLOCKED
        )

        val valueAnimator = if (calendarMode == CalendarMode.EDIT)
            ValueAnimator.ofFloat(0.0f, 1.0f)
        else
            ValueAnimator.ofFloat(1.0f, 0.0f)

        valueAnimator.addUpdateListener { drawable.progress = it.animatedValue as Float }
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.duration = 400
        valueAnimator.start()

        // Fades out the toolbar of the mode being left
        val normalToolbarValueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
        // The leaving toolbar is made visible on every frame so the fade shows, and it is set to
        // GONE when the value reaches 0 at 200 ms.
        normalToolbarValueAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            val v = findViewById<FrameLayout>(if (calendarMode == CalendarMode.EDIT)
                R.id.layoutNormalToolbar
            else
                R.id.layoutEditToolbar)
            v.visibility = View.VISIBLE
            if (value == 0f) {
                v.visibility = View.GONE
            }
            v.alpha = value
        }
        normalToolbarValueAnimator.interpolator = LinearOutSlowInInterpolator()
        normalToolbarValueAnimator.duration = 200
        normalToolbarValueAnimator.start()


        // Fades in the toolbar of the mode being entered
        val editToolbarValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        // The entering toolbar starts at 200 ms, just as the leaving fade ends, and fades in over
        // 300 ms, so the two never overlap.
        editToolbarValueAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            val v = findViewById<FrameLayout>(if (calendarMode == CalendarMode.EDIT)
                R.id.layoutEditToolbar
            else
                R.id.layoutNormalToolbar)
            v.visibility = View.VISIBLE
            v.alpha = value
        }
        editToolbarValueAnimator.interpolator = FastOutLinearInInterpolator()
        editToolbarValueAnimator.duration = 300
        editToolbarValueAnimator.startDelay = 200
        editToolbarValueAnimator.start()
    }

    /**
     * Recolours one tool button: white when selected, greyish brown when not.
     */
    private fun setSelectionButton(isSelected: Boolean, layout: LinearLayout) {
        layout.isSelected = isSelected
        val colorResId = if (isSelected) R.color.white else R.color.greyish_brown
        val color = ResourcesCompat.getColor(resources, colorResId, null)
        // The text column sits either directly in the button or inside a nested row
        val llText = if (layout.getChildAt(0) is LinearLayout) {
            (layout.getChildAt(0) as LinearLayout).getChildAt(1) as LinearLayout
        } else {
            layout.getChildAt(1) as LinearLayout
        }
        (llText.getChildAt(0) as TextView).setTextColor(color)
        (llText.getChildAt(1) as TextView?)?.setTextColor(color)
        // Only buttons that contain the substatus menu icon get a tinted icon.
        layout.findViewById<ImageView>(R.id.substatusMenuIcon)?.setColorFilter(color)

        // Selecting a button also sets the calendar's edit tool. Any layout other than the two
        // tool buttons throws.
        if (isSelected) {
            calendarView.setEditTool(when (layout) {
                linearAvailable -> AvailabilityState.AVAILABLE
                linearUnavailable -> AvailabilityState.NA
                else -> throw Exception("Invalid button")
            })
        }
    }

    /**
     * Navigation to login happens when logoutState turns true in the observer set up in
     * initObservers, not here.
     */
    private fun logout() {
        menuViewModel.onLogout()
        viewModel.logout()
    }

    /**
     * The clicked view sits inside a row inside the tool button, so parent.parent selects that
     * button as the tool.
     */
    fun showSubstatusMenu(view: View) {
        changeEditTool(view.parent.parent as View)

        val size = Point()
        windowManager.defaultDisplay.getSize(size)

        // The popup is anchored at the row's left edge, at a distance from the screen bottom equal
        // to the display height minus the row's top. Example: a 1920 px display with the row top
        // at 1500 gives 420.
        val location = IntArray(2)
        (view.parent as View).getLocationOnScreen(location)

        val menuItems = viewModel.loadSubstatuses().filter { it.isActive }
        val width = (view.parent as View).width
        SubstatusPopup.show(fragmentManager, menuItems, location[0], size.y - location[1],
            width, calendarView.getSubstatus()?.handle, this)
    }

    /**
     * Called by the popup and by updateSubstatus. It updates the calendar's tool and the swatch
     * colour and name shown in the edit panel.
     */
    override fun setSubstatusTool(substatus: Substatus) {
        calendarView.setSubstatus(substatus)

        iconAvailableColor.setColorFilter(substatus.color)
        textAvailableName.text = substatus.name
    }


    private fun initDrawer() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = null

        val mDrawerToggle = ActionBarDrawerToggle(
            this, drawer_layout, toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        // The toggle's own indicator is turned off, so the toolbar navigation button runs the
        // listener below.
        mDrawerToggle.isDrawerIndicatorEnabled = false

        mDrawerToggle.setToolbarNavigationClickListener {
            // In edit mode the navigation button leaves edit mode, where the drawer is locked
            // anyway. Otherwise the drawer opens or closes only if its lock mode allows it.
            if (calendarView.getCalendarMode() == CalendarMode.EDIT) {
                exitEditMode()
            } else {
                AnalyticsEvents.logEvent("clicked_left_menu")

                val drawerLockMode = drawer_layout.getDrawerLockMode(Gravity.START)
                if (drawer_layout.isDrawerVisible(Gravity.START) && drawerLockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                    drawer_layout.closeDrawer(Gravity.START)
                } else if (drawerLockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
                    drawer_layout.openDrawer(Gravity.START)
                }
            }
        }
        drawer_layout.addDrawerListener(mDrawerToggle)
        mDrawerToggle.syncState()

        // The plain hamburger drawable that changeToolbar later replaces with an animated one.
        val drawable = DrawerArrowDrawable(this)
        drawable.color = Color.WHITE
        drawable.isSpinEnabled = true
        supportActionBar?.setHomeAsUpIndicator(drawable)

        nav_view.findViewById<View>(R.id.header).findViewById<TextView>(R.id.txtVersion).text = getString(R.string.versionText,
            BuildConfig.VERSION_NAME)
        layoutNotificationCounter.setOnClickListener { view -> showNotificationsBottomDialog() }
        button_show_info.setOnClickListener { v -> showEditAvailabilityInfoDialog() }

        menuItems.adapter = menuAdapter
    }

    private fun showEditAvailabilityInfoDialog() {
        EditAvailabilityInfoDialog.show(supportFragmentManager)
    }

    private fun showNotificationsBottomDialog() {
        NotificationBottomFragment.show(supportFragmentManager)
    }

    private fun showShiftsBottomDialog(day: DateExtended) {
        ShiftsBottomFragment.show(supportFragmentManager, day.time, day.availability, day.substatus)
    }

    private fun showLocationSettingsDialog() {
        val dialog = SetLocationDialog()
        dialog.show(fragmentManager, "daad")
    }

    /**
     * A non-zero count switches to the filled icon and white text. At zero the counter text is
     * hidden.
     */
    private fun setNotificationCounter(count: Int) {
        notificationIcon.setImageDrawable(ResourcesCompat.getDrawable(resources,
                    if (count > 0) R.drawable.ic_notifications else R.drawable.ic_notifications_empty,
                    null))
        textNotificationCounter.setTextColor(
                ResourcesCompat.getColor(resources,
                    if (count > 0) R.color.white else R.color.black_60,
                    null))
        textNotificationCounter.setText(count.toString())
        textNotificationCounter.visibleOrGone(count > 0)
    }

    private fun startAvailableShifts() {
        startActivity(AvailableShiftsActivity.getIntent(this))
    }

    /**
     * updateProfileData can run more than once, from onInitViews and after each profile update.
     * The view model's introStarted flag makes sure the introduction starts at most once per view
     * model.
     */
    private fun startIntroduction() {
        synchronized(this) {
            if (!viewModel.introStarted) {
                viewModel.introStarted = true
                startActivity(IntroActivity.getIntent(this))
            }
        }
    }

    override fun onSetContentView(): Int {
        return R.layout.activity_dashboard
    }

    /**
     * EventBus delivers this on the main thread when the notifications sheet asks the user to fill
     * in availability, and it switches the calendar into edit mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun fillAvailabilityEvent(data: NotificationBottomFragment.EventFillAvailability) {
        changeCalendarMode(CalendarMode.EDIT)
    }

    override fun onMenuItemClick(item: MenuItem) {
        // Fixed drawer ids go to their screens. Any other id is treated as a page id and opened in
        // PagesActivity.
        when (item.id) {
            R.id.nav_shifts -> startActivity(ShiftListActivity.getIntent(this))
            R.id.nav_events -> startActivity(EventListActivity.getIntent(this))
            R.id.nav_compliance -> startActivity(ComplianceActivity.getIntent(this))
            R.id.nav_settings -> startActivity(SettingsActivity.getIntent(this))
            R.id.nav_logout -> logout()
            R.id.nav_available_shifts -> startAvailableShifts()
            else -> {
                startActivity(PagesActivity.getIntent(this, item.id.toLong()))
            }
        }
    }

    /**
     * Callback from the multiple-substatus dialog. An empty selection sets the day to UNKNOWN with
     * an empty substatus string. Otherwise the day becomes AVAILABLE with comma-joined handles,
     * for example "a,b".
     */
    override fun setSubstatuses(date: DateExtended, substatuses: List<Substatus>) {
        date.inProgress = false
        calendarView.updateDayViews(date)

        showExitEditModeDialog = false

        val prevAvailability = date.availability
        val prevSubstatus = date.substatus

        date.availability =
            if (substatuses.isEmpty()) AvailabilityState.UNKNOWN else AvailabilityState.AVAILABLE
        date.substatus = substatuses.joinToString(separator = ",") { it.handle }

        // Same optimistic save as a single tap: on failure an error is shown and the previous
        // availability and substatus are restored, and the day is redrawn either way.
        viewModel.saveAvailability(date).subscribe { result ->
            date.inProgress = false
            if (!result.isSuccessful()) {
                showError(result.error?.errorMessage)
                date.availability = prevAvailability
                date.substatus = prevSubstatus
            }
            calendarView.updateDayViews(date)
        }.also { addDisposables(it) }
    }
}
