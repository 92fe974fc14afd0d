package com.selleria.worktracker.io

import com.selleria.worktracker.io.db.data.Availability
import com.selleria.worktracker.io.db.data.FilledTimesheet
import com.selleria.worktracker.io.db.prefs.ProfileData
import com.selleria.worktracker.io.interactor.FetchEventsMyInteractor
import com.selleria.worktracker.io.interactor.FetchOrganizationsInteractor
import com.selleria.worktracker.io.interactor.LoadAvailabilityInteractor
import com.selleria.worktracker.io.interactor.LoadEventMyAllDataInteractor
import com.selleria.worktracker.io.interactor.LoadState
import com.selleria.worktracker.io.interactor.UploadFilledTimesheetsInteractor
import com.selleria.worktracker.io.interactor.UploadFilledTimesheetsInteractor.UploadFilledTimesheetResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class NetworkDataTest : BackendTest() {

    @Test
    fun loadEmitsTheStoredRowsThenTheFetchedOnes() {
        login()
        // The server never returns a row with id 99, so the first emission can be recognised as
        // the stored one.
        db.availabilityDao().insertAvailabilityList(listOf(Availability(99, 1, 1)))
        // These are the seed's availability days for employee 1, as date strings, kept to compare
        // with the fetched rows.
        val serverDays = synchronized(backend.state()) {
            backend.state().availability.filter { it.tm_employee_id == 1L }.map { it.date_from }
        }
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        // awaitCount(2) waits for the stored emission and the finished one.
        val emissions = get<LoadAvailabilityInteractor>().getData(LoadAvailabilityInteractor.Params(null)).test().awaitCount(2).values()

        assertEquals(LoadState.IN_PROGRESS, emissions[0].state)
        assertEquals(listOf(99L), emissions[0].data.map { it.id })
        assertTrue(emissions[1].state.isFinished)
        // Both sides compare as epoch milliseconds, with the strings parsed in the default time
        // zone, and both are sorted because neither order is fixed.
        assertEquals(serverDays.map { day.parse(it)!!.time }.sorted(), emissions[1].data.map { it.dateFrom }.sorted())
    }

    @Test
    fun anEventTheServerNoLongerGivesIsDeletedAndItsLoadFinishesEmpty() {
        login()
        // Organizations and then the worker's events are fetched first, so event 1 is in Room
        // before the server drops it.
        get<FetchOrganizationsInteractor>().single(FetchOrganizationsInteractor.Params(null)).blockingGet()
        get<FetchEventsMyInteractor>().single(FetchEventsMyInteractor.Params()).blockingGet()
        // Removing event 1's timesheets is what makes the server stop listing the event.
        synchronized(backend.state()) { backend.state().timesheets.removeIf { it.tm_event_id == 1L } }

        val emissions = get<LoadEventMyAllDataInteractor>().getData(LoadEventMyAllDataInteractor.Params(1)).test().awaitCount(2).values()

        // The first emission still holds the stored event.
        assertEquals(1, emissions[0].data.size)
        assertTrue(emissions[1].state.isFinished)
        assertTrue(emissions[1].data.isEmpty())
    }

    @Test
    fun aFilledTimesheetIsPostedAndMarkedUploadedAndARefusalReportsTheServersMessage() {
        login()
        // The profile holds employee id 1, the same id used below to query the filled timesheet
        // rows.
        authPrefs.profileData = ProfileData(employeeId = 1)
        get<FetchEventsMyInteractor>().single(FetchEventsMyInteractor.Params()).blockingGet()
        // The upload reads the signature from this three-byte file's path.
        val signature = File(context.cacheDir, "signature.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val time = SimpleDateFormat("HH:mm", Locale.getDefault())
        // This fills timesheet 101 for event 1 with a 30-minute break. 17:00 and 09:00 are the end
        // and the start, as the posted time_from of 09:00 shows, and 450 is 8 hours less the
        // 30-minute break.
        val filled = FilledTimesheet(0, 1, 1, 101, "Jo Client", "Gate", null, signature.path, System.currentTimeMillis(), 30,
            time.parse("17:00")!!.time, time.parse("09:00")!!.time, 450, null, false, null, false,
            SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("2024-03-01")!!.time)
        db.filledTimesheetDao().insertFilledTimesheet(filled)
        val interactor = get<UploadFilledTimesheetsInteractor>()

        // uploadAll suspends, so it runs to completion on the test thread, and its result is
        // asserted non-null.
        val result = runBlocking { interactor.uploadAll() }!!

        assertEquals(UploadFilledTimesheetsInteractor.UploadFilledTimesheetsResult.UploadResult.Success, result.computeResult())
        assertTrue(db.filledTimesheetDao().getAllFilledTimesheets(1).blockingFirst().all { it.uploaded })
        // The uploaded total is also written to the local timesheet row.
        assertEquals(450, db.timesheetDao().getTimesheetById(101).blockingFirst().totalTime)
        val posted = synchronized(backend.state()) { backend.state().timesheets.first { it.tm_timesheet_id == 101L }.filled }
        assertEquals("09:00", posted["time_from"])
        assertEquals("30", posted["break_mins"])

        // The server refuses a second upload of the same row, and its message fills both fields of
        // WithPopup.
        val refused = runBlocking { interactor.upload(filled) }

        assertEquals(UploadFilledTimesheetResult.Failed.WithPopup(
            "This timesheet has already been filled in", "This timesheet has already been filled in"), refused)
    }
}
