/*
 * Tests shift creation in CreateShiftActivity against the fake backend. In the first test a worker
 * picks sub-location, role, date and times and submits. The new shift must then appear in backend
 * state with an assigned timesheet and in the local Room database. The second test adds a location
 * to the backend before start and checks that changing the location spinner refills the
 * sub-location spinner. Spinner choices go through choose, which runs the main looper afterwards
 * because each selection fills the spinner that depends on it.
 */
package com.selleria.worktracker.ui.shifts

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.DatePicker
import android.widget.Spinner
import backend.State
import com.selleria.worktracker.AppTest
import com.selleria.worktracker.R
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.ui.availableshifts.dialogs.DatePickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CreateShiftActivityTest : AppTest() {

    private fun start(): CreateShiftActivity {
        loginWorker()
        return Robolectric.buildActivity(CreateShiftActivity::class.java, CreateShiftActivity.getIntent(context)).setup().get()
    }

    private fun Spinner.choose(position: Int) {
        setSelection(position)
        // 100 ms of looper time lets the selection's listener run before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun CreateShiftActivity.pickTime(id: Int, hours: Int) {
        // The click opens a platform TimePickerDialog, so the latest shown dialog is that picker.
        findViewById<View>(id).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            // Minutes are always 0, so 9 becomes 09:00:00 in the stored shift.
            updateTime(hours, 0)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }

    @Test
    fun theCreatedShiftIsAssignedAndShowsInMyShifts() {
        val activity = start()
        val subLocations = activity.findViewById<Spinner>(R.id.sublocation_dropdown)
        val roles = activity.findViewById<Spinner>(R.id.role_dropdown)
        // organisation 1, location 11 and org user 101 are single items, picked at once
        waitFor { subLocations.count == 3 && roles.count == 4 }
        // Sub-location position 2 is id 112 and role position 1 is role 1, as the assertions below
        // check.
        subLocations.choose(2)
        roles.choose(1)
        activity.findViewById<View>(R.id.date).performClick()
        // Runs pending work so the date dialog fragment is attached and can be found below.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DatePickerDialog>().single()
        // Tomorrow by the device calendar; Calendar months start at 0, as DatePicker.updateDate
        // expects.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        dialog.requireView().findViewById<DatePicker>(R.id.date_picker)
            .updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH))
        dialog.requireView().findViewById<View>(R.id.positive_button).performClick()
        activity.pickTime(R.id.time_from, 9)
        activity.pickTime(R.id.time_to, 17)
        activity.findViewById<View>(R.id.button_submit).performClick()
        // The activity finishing marks the end of the submission.
        waitFor(10000) { activity.isFinishing }

        val shiftId = synchronized(backend.state()) {
            val shift = backend.state().shifts.last()
            assertEquals(listOf(112L, 1L, "09:00:00", "17:00:00"), listOf(shift.org_sublocation_id, shift.tm_role_id, shift.time_from, shift.time_to))
            // %tF formats the calendar as yyyy-MM-dd, the form date_from is stored in.
            assertEquals(String.format("%tF", tomorrow), shift.date_from)
            // single also fails if the shift has no timesheet or more than one.
            assertEquals("assigned", backend.state().timesheets.single { it.tm_shift_id == shift.tm_shift_id }.timesheet_status)
            shift.tm_shift_id
        }
        // The shift must also be in the local Room database, not only on the backend.
        assertTrue(get<RoomDB>().shiftDao().getAllShiftsAllData().blockingFirst().any { it.shift.id == shiftId })
    }

    @Test
    fun anotherLocationRefillsTheSubLocationsWithItsOwn() {
        synchronized(backend.state()) {
            // Adds location 12, Car Park, with one sub-location, 121 Gate C, to organisation 1
            // before the screen loads.
            backend.state().organizations.single { it.organization_id == 1L }.org_locations.add(State.OrgLocation().apply {
                org_location_id = 12
                organization_id = 1
                name = "Car Park"
                org_sublocations.add(State.OrgSubLocation().apply { org_sublocation_id = 121; org_location_id = 12; name = "Gate C" })
            })
        }
        val activity = start()
        val locations = activity.findViewById<Spinner>(R.id.location_dropdown)
        val subLocations = activity.findViewById<Spinner>(R.id.sublocation_dropdown)
        waitFor { locations.count == 3 }
        // Before a location is chosen the sub-location spinner has a single row.
        assertEquals(1, subLocations.count)
        // Position 2 is the added Car Park location.
        locations.choose(2)
        // its one sub-location is the only row and is picked at once
        assertEquals(listOf("Gate C"), (0 until subLocations.count).map { subLocations.getItemAtPosition(it) })
        assertEquals(121L, activity.viewModel.subLocation?.org_sublocation_id)
        locations.choose(1)
        // Back on location 11, rows 1 onward hold its own two sub-locations and Gate C is gone.
        assertEquals(listOf("North Stand", "South Stand"), (1 until subLocations.count).map { subLocations.getItemAtPosition(it) })
    }
}
