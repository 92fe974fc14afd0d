/*
 * Tests FillTimesheetActivity end to end. A worker fills a shift's timesheet, signs it and submits
 * it; the backend must then hold the filled values, and the local Room data must mark the
 * timesheet uploaded. open prepares the data the screen needs and starts it through the same
 * intent the app builds. The helpers then click views, answer the screen's dialog fragments by tag
 * and draw a signature. Other tests check that signing names the missing fields, that a break
 * under the organisation's minimum needs the worker's consent, and that a refusal from the backend
 * is shown.
 */
package com.selleria.worktracker.ui.timesheet

import android.app.Activity
import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.selleria.worktracker.AppTest
import com.selleria.worktracker.R
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.interactor.FetchOrganizationsInteractor
import com.selleria.worktracker.io.interactor.FetchRolesInteractor
import com.selleria.worktracker.io.interactor.LoadEventMyAllDataInteractor
import com.selleria.worktracker.ui.mapper.ShiftAllDataMapper
import com.selleria.worktracker.ui.timesheet.view.FillTimesheetActivity
import com.selleria.worktracker.utils.TimesheetUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FillTimesheetActivityTest : AppTest() {

    /**
     * Set by open, which every test calls first.
     */
    private lateinit var activity: FillTimesheetActivity

    /** Opens the timesheet of the event's shift as the shift lists do, once its break rules are known. */
    private fun open(eventId: Long) {
        loginWorker()
        // Both fetches complete before the event is read and the screen is built.
        get<FetchOrganizationsInteractor>().single(FetchOrganizationsInteractor.Params(null)).await()
        get<FetchRolesInteractor>().single(FetchRolesInteractor.Params(null)).await()
        val event = get<LoadEventMyAllDataInteractor>().getData(LoadEventMyAllDataInteractor.Params(eventId))
            .filter { it.state.isFinished }.firstOrError().await().data[0]
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TimesheetUtils.startFillTimesheetActivity(host, ShiftAllDataMapper.mapToList(event)[0])
        // Uses the intent startFillTimesheetActivity sent from the host, so the screen gets
        // exactly the extras the app passes.
        activity = Robolectric.buildActivity(FillTimesheetActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        // The sub-location text and the minimum breaks show that the shift and its break rules
        // have loaded.
        waitFor { text(R.id.sublocation).isNotEmpty() && activity.viewModel.minBreaks.value != null }
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        waitFor { true }
    }

    /**
     * Null when no fragment with that tag is shown, which the tests use to check that a dialog did
     * not open.
     */
    private fun dialog(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun clickIn(tag: String, id: Int) {
        dialog(tag)!!.requireView().findViewById<View>(id).performClick()
        waitFor { true }
    }

    private fun pickTime(id: Int, hour: Int, minute: Int) {
        click(id)
        (dialog("time_pick_dialog")!!.dialog as TimePickerDialog).apply {
            updateTime(hour, minute)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitFor { true }
    }

    /** Everything but the times and the break. */
    private fun fillFields(note: String = "") {
        // Position 1 is posted as "Gate" in the first test.
        activity.findViewById<Spinner>(R.id.position_dropdown).setSelection(1)
        activity.findViewById<EditText>(R.id.edit_client_name).setText("Jo Client")
        activity.findViewById<EditText>(R.id.edit_note).setText(note)
        // The second quality choice.
        activity.findViewById<LinearLayout>(R.id.layout_quality).getChildAt(1).performClick()
        // The position reaching the view model shows that the spinner choice has been taken up.
        waitFor { activity.viewModel.fillTimesheet.value?.position != null }
    }

    private fun sign() {
        val ink = dialog("sign_timesheet_dialog")!!.requireView().findViewById<View>(R.id.signature)
        // A stroke from (20,20) to (100,100), with each event's time equal to its coordinate.
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 100f).forEach { (action, at) ->
            ink.dispatchTouchEvent(MotionEvent.obtain(0, at.toLong(), action, at, at, 0))
        }
        clickIn("sign_timesheet_dialog", R.id.button_sign)
        // The signature layout becomes visible once the signature is accepted.
        waitFor { activity.findViewById<View>(R.id.layout_signature).visibility == View.VISIBLE }
    }

    @Test
    fun aFilledSignedTimesheetIsSubmittedWithItsTimesBreakAndSignatureAndTheShiftShowsItFilled() {
        open(1)
        // Clicking the expected times fills the real times, here 09:00 and 17:00, as the posted
        // values below show.
        click(R.id.expected_time_from)
        click(R.id.expected_time_to)
        pickTime(R.id.break_time, 0, 30)
        fillFields()

        click(R.id.button_sign_timesheet)
        sign()
        click(R.id.button_submit)
        waitFor { activity.isFinishing }

        val posted = synchronized(backend.state()) { backend.state().timesheets.first { it.tm_timesheet_id == 101L } }
        // 09:00 to 17:00 is 480 minutes; less the 30-minute break, that gives a total_mins of 450.
        assertEquals(listOf("09:00", "17:00", "30", "450", "Gate", "Jo Client"),
            listOf("time_from", "time_to", "break_mins", "total_mins", "position", "client_name").map { posted.filled[it] })
        // Checks the first two bytes of the stored signature image.
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte()), posted.signature.copyOf(2))
        val shift = ShiftAllDataMapper.mapToList(get<RoomDB>().eventDao().getEventAllDataByEventId(1).blockingFirst()[0])[0]
        // Room's copy of the shift shows the timesheet uploaded, with the same 450 total.
        assertEquals(true, shift.filledTimesheet?.uploaded)
        assertEquals(450, shift.timesheet?.totalTime)
    }

    @Test
    fun signingIsRefusedWithTheNamesOfTheMissingFields() {
        open(1)
        click(R.id.expected_time_from)

        click(R.id.button_sign_timesheet)

        // Only the start time is set, so the toast names the four fields still empty, in this
        // order.
        assertEquals("Please fill in: Time to, Client name, Position, Quality", ShadowToast.getTextOfLatestToast())
        assertNull(dialog("sign_timesheet_dialog"))
    }

    @Test
    fun aBreakBelowTheOrganisationsMinimumIsRefusedWithoutConsentAndAcceptedWithIt() {
        // Event 2's timesheet, 102, has break rules that the unpicked break of 0 falls below.
        open(2)
        click(R.id.expected_time_from)
        click(R.id.expected_time_to)
        fillFields(note = "Worked through the lunch rush")

        click(R.id.button_sign_timesheet)
        // Cancel closes the consent dialog, and signing does not go on.
        clickIn("allow_reduced_break_dialog", R.id.button_cancel)
        assertNull(dialog("sign_timesheet_dialog"))

        click(R.id.button_sign_timesheet)
        clickIn("allow_reduced_break_dialog", R.id.button_allow)
        sign()
        click(R.id.button_submit)
        waitFor { activity.isFinishing }

        val posted = synchronized(backend.state()) { backend.state().timesheets.first { it.tm_timesheet_id == 102L }.filled }
        // The break stays at 0 and the consent is posted as "1".
        assertEquals(listOf("0", "1"), listOf(posted["break_mins"], posted["min_break_reduction_allowed"]))
    }

    @Test
    fun aRefusalFromTheServerShowsItsMessage() {
        open(1)
        click(R.id.expected_time_to)
        // 17:06 is shown as 17:00, the same as the finish time.
        pickTime(R.id.real_time_from, 17, 6)
        assertEquals("17:00", text(R.id.real_time_from))
        fillFields()

        click(R.id.button_sign_timesheet)
        (dialog("exceed_time_dialog")!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { true }
        sign()
        click(R.id.button_submit)
        // Waits for an alert dialog fragment, the one that carries the backend's refusal.
        waitFor { activity.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog is AlertDialog } }

        val refusal = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog as AlertDialog
        // The message contains the backend's wording.
        assertTrue(shadowOf(refusal).message.contains("The finish time must be after the start time"))
    }
}
