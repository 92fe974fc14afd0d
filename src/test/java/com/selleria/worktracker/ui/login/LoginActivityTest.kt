/*
 * Robolectric tests of the login screen and of the launcher's redirect to it. logIn fills both
 * fields and clicks the button on a lazily built LoginActivity. The tests cover an empty field
 * refused on the device, the server's message for a wrong password, an account with several
 * companies logging in to one picked from a bottom sheet, and the forgotten-password link. A
 * successful login is seen as the login screen finishing and starting the dashboard.
 */
package com.selleria.worktracker.ui.login

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selleria.worktracker.AppTest
import com.selleria.worktracker.R
import com.selleria.worktracker.io.interactor.FetchProfileInteractor
import com.selleria.worktracker.ui.dashboard.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest : AppTest() {

    private val activity by lazy { Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getIntent(context)).setup().get() }

    private fun logIn(username: String, password: String) {
        activity.findViewById<TextView>(R.id.loginUsername).text = username
        activity.findViewById<TextView>(R.id.loginPassword).text = password
        activity.findViewById<TextView>(R.id.loginButton).performClick()
    }

    @Test
    fun notLoggedInTheLauncherShowsLogin() {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // Only create() runs: with no stored login the dashboard finishes during creation and
        // starts the login screen.
        val launcher = Robolectric.buildActivity(DashboardActivity::class.java, launch).create().get()
        assertTrue(launcher.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
    }

    @Test
    fun anEmptyFieldIsRefusedBeforeAnyRequest() {
        // The backend is stopped, so any request would fail; the toast must still be the
        // empty-fields message, which places the check before any request.
        backend.stop()
        logIn("worker", "")
        assertEquals(context.getString(R.string.error_login_fields_empty), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        logIn("worker", "wrong")
        // The toast only appears once the server has answered, so the test waits for any toast
        // before comparing its text.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast())
        assertFalse(authPrefs.isLoggedIn())
    }

    @Test
    fun anAccountWithSeveralCompaniesLogsInToThePickedOne() {
        logIn("multi", "secret")
        // The "multi" account gets a company picker instead of logging in straight away.
        waitFor { activity.supportFragmentManager.findFragmentByTag("PickLoginBottomSheet") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("PickLoginBottomSheet") as PickLoginBottomSheet
        val list = sheet.dialog!!.findViewById<RecyclerView>(R.id.recyclerView)
        // Rows are read once both are attached; row 1 is the second company.
        waitFor { list.childCount == 2 }
        assertEquals("Southgate Events", list.getChildAt(1).findViewById<TextView>(R.id.textViewCompanyName).text.toString())
        list.getChildAt(1).performClick()
        waitFor { activity.isFinishing }
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The profile is fetched again so that authPrefs holds the picked company, whose id is
        // expected to be 2.
        get<FetchProfileInteractor>().single(FetchProfileInteractor.Params("")).await()
        assertEquals(2L, authPrefs.profileData.companyId)
    }

    @Test
    fun theForgottenPasswordLinkOpensItsPage() {
        activity.findViewById<TextView>(R.id.txtForgottenPassword).performClick()
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The link opens the URL from the string resource with ACTION_VIEW.
        assertEquals(context.getString(R.string.forgotten_password_url), browser.dataString)
    }
}
