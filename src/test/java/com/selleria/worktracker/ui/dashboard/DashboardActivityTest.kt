/*
 * Robolectric tests that drive the dashboard end to end against the test backend from AppTest:
 * login, the profile and month of availability it shows, the screens it opens on its own, editing
 * availability day by day, the notification-driven edit mode, the drawer entries and logout.
 * Helpers read state from the view tree. fill finds a calendar cell by its tag and returns the
 * tint of whichever fill view is visible, and menuRow finds a drawer row by its title. opened
 * drains the queue of started activities, so each call returns only the screens opened since the
 * previous call. Most tests start from openDashboard, which logs the seeded worker in and then
 * builds the dashboard from the app's launch intent.
 */
package com.selleria.worktracker.ui.dashboard

import android.content.DialogInterface
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.selleria.worktracker.AppTest
import com.selleria.worktracker.R
import com.selleria.worktracker.databinding.DayItemBinding
import com.selleria.worktracker.feature.introduction.view.IntroActivity
import com.selleria.worktracker.ui.availableshifts.AvailableShiftsActivity
import com.selleria.worktracker.ui.compliance.view.ComplianceActivity
import com.selleria.worktracker.ui.dialogs.bottomsheet.NotificationBottomFragment
import com.selleria.worktracker.ui.events.EventListActivity
import com.selleria.worktracker.ui.login.LoginActivity
import com.selleria.worktracker.ui.pages.PagesActivity
import com.selleria.worktracker.ui.settings.SettingsActivity
import com.selleria.worktracker.ui.shifts.ShiftListActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // the drawer shows every entry
class DashboardActivityTest : AppTest() {

    /**
     * The launcher intent, so the dashboard is started the way the home screen would start the
     * app; the !! fails the test if the package has no launch intent.
     */
    private val launch get() = context.packageManager.getLaunchIntentForPackage(context.packageName)!!

    private fun DashboardActivity.fullName() = findViewById<TextView>(R.id.txtFullName).text.toString()

    /** The colour a day's cell is filled with, null when it shows no availability. */
    private fun DashboardActivity.fill(day: LocalDate): Int? {
        // Calendar cells are tagged with the epoch milliseconds of the day's local midnight, so
        // the tag must be computed in the system zone; a UTC midnight would miss the cell whenever
        // the default zone has an offset.
        val tag = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // Cells exist only after the calendar has loaded and laid out, so the lookup waits for the
        // tag before binding.
        waitFor { findViewById<View>(R.id.calendarView).findViewWithTag<View>(tag) != null }
        val cell = DayItemBinding.bind(findViewById<View>(R.id.calendarView).findViewWithTag(tag))
        // normalFill is checked before largeFill and the first visible one wins; when neither is
        // visible the result is null, which callers read as no availability.
        return listOf(cell.normalFill, cell.largeFill).firstOrNull { it.visibility == View.VISIBLE }?.backgroundTintList?.defaultColor
    }

    private fun DashboardActivity.menuRow(title: String): View {
        val list = findViewById<RecyclerView>(R.id.menuItems)
        waitFor { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.menuTitle).text == title } }
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.menuTitle).text == title }
    }

    /** The screens the dashboard has opened so far (the permission request aside). */
    private fun DashboardActivity.opened() =
        generateSequence { shadowOf(this).nextStartedActivity }.mapNotNull { it.component?.className }.toList()

    /**
     * loginWorker must run first: with no stored login the dashboard finishes and starts the login
     * screen, as LoginActivityTest checks.
     */
    private fun openDashboard(): DashboardActivity {
        loginWorker()
        return Robolectric.buildActivity(DashboardActivity::class.java, launch).setup().get()
    }

    @Test
    fun aGoodLoginReachesTheDashboardWithTheProfileAndTheMonthsAvailabilityForcesTheIntroductionAndOffersTheNewVersion() {
        // Goes through the real login form. A successful login finishes this screen, and the
        // intent it started is used to build the dashboard, so the test also covers what login
        // hands over.
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getIntent(context)).setup().get()
        login.findViewById<TextView>(R.id.loginUsername).text = "worker"
        login.findViewById<TextView>(R.id.loginPassword).text = "secret"
        login.findViewById<View>(R.id.loginButton).performClick()
        waitFor { login.isFinishing }
        // The dashboard is built from the intent the login screen started, not from the launch
        // intent.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()

        waitFor { dashboard.fullName() == "Alex Morgan" }
        // the seed: day 3 available in the morning, day 4 unavailable
        val month = LocalDate.now().withDayOfMonth(1)
        // Polled because the availability arrives asynchronously. The expected value is the colour
        // the test expects for the seed's morning substatus, while day 4 is compared with the
        // app's unavailable colour resource.
        waitFor { dashboard.fill(month.withDayOfMonth(3)) == Color.parseColor("#FF9800") }
        assertEquals(context.getColor(R.color.availability_unavailable), dashboard.fill(month.withDayOfMonth(4)))
        // the seed's worker has an introduction to go through
        assertEquals(listOf(IntroActivity::class.java.name), dashboard.opened())
        // and the seed's newer version is offered
        waitFor { dashboard.supportFragmentManager.findFragmentByTag("UpdateAppFragmentDialog") != null }
    }

    @Test
    fun withTheIntroductionDoneAnExpiredComplianceOpensCompliance() {
        // The backend state is shared with the server's threads, so it is changed under its own
        // lock. With the introduction marked finished, compliance must be the only screen opened.
        synchronized(backend.state()) { backend.state().employees.first { it.tm_employee_id == 1L }.introFinished = true }
        val dashboard = openDashboard()
        assertEquals(listOf(ComplianceActivity::class.java.name), dashboard.opened())
    }

    @Test
    fun editModeSavesTwoDaysAvailableWithTheirSubstatusesAndOneUnavailable() {
        val dashboard = openDashboard()
        // Waiting for the current substatus name ensures the substatuses have loaded before edit
        // mode is entered.
        waitFor { dashboard.findViewById<TextView>(R.id.textAvailableName).text == "Morning" }
        dashboard.findViewById<View>(R.id.btnEditAvailability).performClick()
        // Tomorrow and the two days after it, so every edited day lies in the future.
        val days = (1L..3L).map { LocalDate.now().plusDays(it) }
        fun click(day: LocalDate) {
            // fill is called only for its wait, so the click happens once the cell exists.
            dashboard.fill(day)
            val tag = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            dashboard.findViewById<View>(R.id.calendarView).findViewWithTag<View>(tag).performClick()
        }
        // Each click applies the tool selected at that moment: Morning for the first day, Evening
        // after the popup for the second, and unavailable for the third.
        click(days[0])
        // the tool's popup picks another substatus for the next day
        dashboard.findViewById<View>(R.id.substatusMenuLayout).performClick()
        // The popup is shown through the main looper, so the looper is idled before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        val substatuses = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.substatusList)
        substatuses.children.first { it.findViewById<TextView>(R.id.textName).text == "Evening" }.performClick()
        assertEquals("Evening", dashboard.findViewById<TextView>(R.id.textAvailableName).text)
        click(days[1])
        dashboard.findViewById<View>(R.id.linearUnavailable).performClick()
        click(days[2])

        // Renders the stored row as availability and substatus joined by a slash, e.g.
        // "available/morning", or "na/" when the substatus is empty; null while nothing is stored
        // for that date.
        fun saved(day: LocalDate) = synchronized(backend.state()) {
            backend.state().availability.firstOrNull { it.tm_employee_id == 1L && it.date_from == day.toString() }
                ?.let { it.availability + "/" + it.substatus }
        }
        // The third day is edited last, so waiting for it gives all three days time to be saved
        // before the comparison.
        waitFor { saved(days[2]) != null }
        assertEquals(listOf("available/morning", "available/evening", "na/"), days.map { saved(it) })
        // The calendar redraws after the save; the first two days are then checked against the
        // morning and evening colours the test expects.
        waitFor { dashboard.fill(days[2]) == context.getColor(R.color.availability_unavailable) }
        assertEquals(Color.parseColor("#FF9800"), dashboard.fill(days[0]))
        assertEquals(Color.parseColor("#3F51B5"), dashboard.fill(days[1]))
    }

    @Test
    fun theNotificationsFillAvailabilityOpensEditModeAndLeavingItWithNoDayChosenAsksFirst() {
        val dashboard = openDashboard()
        // Posting the notification sheet's EventFillAvailability on the default EventBus enters
        // edit mode, which shows up as the Done button becoming visible.
        EventBus.getDefault().post(NotificationBottomFragment.EventFillAvailability(null))
        val done = dashboard.findViewById<View>(R.id.linearDone)
        waitFor { done.visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the switch's animation
        dashboard.findViewById<View>(R.id.linearUnavailable).performClick() // a tool, but no day
        // Done with a tool chosen but no day marked brings up a confirmation alert instead of
        // leaving at once; its positive button confirms, and edit mode closes and hides Done.
        done.performClick()
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Availability not selected", shadowOf(ask).title)
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { done.visibility == View.GONE }
    }

    @Test
    fun eachDrawerEntryOpensItsScreen() {
        val dashboard = openDashboard()
        // Drains the introduction screen the seed's profile opens, so each assertion below sees
        // only the screen its own click opened.
        dashboard.opened() // the introduction the profile asks for
        mapOf(
            "My shifts" to ShiftListActivity::class.java,
            "My events" to EventListActivity::class.java,
            "Available shifts" to AvailableShiftsActivity::class.java,
            "Compliance" to ComplianceActivity::class.java,
            "Settings" to SettingsActivity::class.java,
            "Important news" to PagesActivity::class.java
        ).forEach { (title, screen) ->
            dashboard.menuRow(title).performClick()
            // The title is the assertion message, so a failure names the entry; each click must
            // open exactly one screen.
            assertEquals(title, listOf(screen.name), dashboard.opened())
        }
    }

    @Test
    fun logoutReturnsToLoginWithTheTokensGone() {
        val dashboard = openDashboard()
        // Drains the introduction screen first, so login must be the only screen started by the
        // logout.
        dashboard.opened()
        dashboard.menuRow("Log out").performClick()
        waitFor { dashboard.isFinishing }
        assertEquals(listOf(LoginActivity::class.java.name), dashboard.opened())
        assertFalse(authPrefs.isLoggedIn())
        assertTrue(authPrefs.accessToken.isNullOrEmpty())
        // After logout the stored profile's forename is expected to be an empty string, not null.
        assertEquals("", authPrefs.profileData.forename)
    }
}
