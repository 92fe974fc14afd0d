/*
 * Exercises the Room database against a fresh in-memory RoomDB built for each test, so every test
 * starts with empty tables. The first test parses an API event, stores its parent rows and then
 * the mapped shifts and timesheets, and reads them back as joined relations. The second test
 * checks that the availability Flowable emits again whenever its table changes. The third
 * round-trips compliance rows that carry list, date and null fields. Main-thread queries are
 * allowed so the synchronous DAO calls can run directly on the test thread.
 */
package com.selleria.worktracker.io.db

import androidx.room.Room
import com.google.gson.Gson
import com.selleria.worktracker.io.db.data.Availability
import com.selleria.worktracker.io.db.data.ComplianceButtonEntity
import com.selleria.worktracker.io.db.data.ComplianceEntity
import com.selleria.worktracker.io.db.data.ComplianceRequirementEntity
import com.selleria.worktracker.io.db.data.Event
import com.selleria.worktracker.io.db.data.FilledTimesheet
import com.selleria.worktracker.io.db.data.MinBreak
import com.selleria.worktracker.io.db.data.OrgLocation
import com.selleria.worktracker.io.db.data.Organization
import com.selleria.worktracker.io.db.data.Role
import com.selleria.worktracker.io.db.data.TimesheetStatus
import com.selleria.worktracker.io.db.data.timesheetStatus
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.mapper.ShiftMapper
import com.selleria.worktracker.io.mapper.TimesheetMapper
import com.selleria.worktracker.io.retrofit.data.EventResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RoomDBTest {
    private lateinit var db: RoomDB

    @Before
    fun setUp() {
        // Without allowMainThreadQueries, Room rejects the synchronous DAO calls these tests make
        // from the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        db.close()
        stopKoin()
    }

    @Test
    fun eventWithShiftTimesheetAndFilledTimesheetComesBackJoined() {
        // Gson parses the same snake_case JSON the API returns: one event with one shift and one
        // timesheet, both linked to event 5, shift 50 and role 3.
        val response = Gson().fromJson(
            """{"tm_event_id":5,"shifts":[{"tm_shift_id":50,"tm_event_id":5,"tm_role_id":3,"date_from":"2024-03-01",
               "time_from":"08:00:00","time_to":"16:30:00","notes":""}],
               "timesheets":[{"tm_timesheet_id":500,"tm_event_id":5,"tm_shift_id":50,"tm_role_id":3,
               "timesheet_status":"applied","org_approval":1,"total_mins":480}]}""",
            EventResponse::class.java
        )
        // Parent rows go in first. The ids 9 and 4 given to OrgLocation and Event match the
        // organisation and location rows, which the joined read below resolves into
        // event.organization and event.orgLocation.
        db.organizationDao().insertOrganizationList(listOf(Organization(9, "Org", null, "basic", null, true, listOf("rule"), null, false)))
        db.orgLocationDao().insertOrgLocation(OrgLocation(4, 9, "Hall", "Street", "Town", "PC", "UK", null, null, 1.5, null, null))
        db.eventDao().insertEvent(Event(5, 1, 9, 2, 4, "Fair", 0, 0, 1, "", "open"))
        db.rolesDao().insertRoleList(listOf(Role(3, 1, "Porter", true, listOf("Lead"), listOf(MinBreak(30, 360)))))
        // The stored roles are passed to the mapper, and the shift read back by date carries the
        // role name Porter.
        db.shiftDao().clearAndInsertShiftsFromResponse(listOf(response), ShiftMapper(), db.rolesDao().getAllRolesRaw())
        db.timesheetDao().clearAndInsertListFromResponse(listOf(response), TimesheetMapper())
        // The filled timesheet points at timesheet 500 with a total of 450. The shift row reports
        // 450, while the event's raw timesheet keeps 480.
        db.filledTimesheetDao().insertFilledTimesheet(
            FilledTimesheet(0, 5, 7, 500, "Client", null, null, "sig.png", 1, 30, 2, 1, 450, null, false, null, false, 0)
        )

        // blockingFirst takes the Flowable's first emission, and single() fails unless exactly one
        // event is stored.
        val event = db.eventDao().getEventAllData().blockingFirst().single()
        assertEquals(listOf(50L), event.shifts.map { it.id })
        assertEquals(TimesheetStatus.APPLIED, event.shifts[0].timesheetStatus(event))
        assertEquals(480, event.timesheets.single().totalTime)
        assertEquals("Client", event.getFilledTimesheetByTimesheetId(500)?.clientName)
        assertEquals(listOf("rule"), event.organization.timesheetRules)
        assertEquals("Hall", event.orgLocation?.name)

        // The shift's date_from is parsed at local midnight with the same pattern the JSON uses,
        // so the by-date query finds shift 50.
        val day = SimpleDateFormat("yyyy-MM-dd").parse("2024-03-01")!!.time
        val shift = db.shiftDao().getAllShiftsByDate(day).blockingFirst().single()
        assertEquals("Porter", shift.shift.roleName)
        // timeFrom is stored as epoch millis; formatting it as HH:mm turns the response's
        // "08:00:00" back into 08:00.
        assertEquals("08:00", SimpleDateFormat("HH:mm").format(Date(shift.shift.timeFrom)))
        assertEquals(TimesheetStatus.APPLIED, shift.timesheetStatus)
        assertEquals(450L, shift.filledTimesheet?.totalTime)
        assertEquals("Fair", shift.event.name)
        assertEquals(listOf(MinBreak(30, 360)), db.rolesDao().getRoleById(3).blockingFirst().minBreaks)
    }

    @Test
    fun availabilityFlowableEmitsAgainAfterItsTableChanges() {
        // test() subscribes at once. The first emission is the empty table, and each later write
        // to the table triggers one more emission.
        val subscriber = db.availabilityDao().getAllAvailability().test()
        subscriber.awaitCount(1)
        val row = Availability(1, 2, 3, 100, 100, "available", "late", "", 5, 6)
        db.availabilityDao().insertAvailabilityList(listOf(row))
        // awaitCount blocks until the insert's emission arrives, so the index-based assertions see
        // values 0 and 1 in order.
        subscriber.awaitCount(2)
        subscriber.assertValueAt(0, emptyList()).assertValueAt(1, listOf(row))
        // Clearing the table is also a change, so it yields a third emission with an empty list.
        db.availabilityDao().clear()
        subscriber.awaitCount(3)
        subscriber.assertValueAt(2, emptyList())
        subscriber.dispose()
    }

    @Test
    fun complianceRowsRoundTrip() = runBlocking {
        val button = ComplianceButtonEntity("compliance_approve", "Approve", listOf("primary"), null, 8, null, "T", "M", "Yes", "No", "Done")
        val compliance = ComplianceEntity(8, 2, true, false, "year", Date(1_700_000_000_000), null, listOf(button))
        // The copy nulls the active date and buttons, so both nullable converters are covered
        // alongside the filled-in row.
        val withoutButtons = compliance.copy(id = 9, requirementId = 3, activeDate = null, buttons = null)
        db.compliance().insertAll(listOf(compliance, withoutButtons))
        db.complianceRequirement().insertAll(listOf(ComplianceRequirementEntity(2, "Passport", "one_time", null)))
        assertEquals(listOf(compliance, withoutButtons), db.compliance().observeAll().first())
        assertEquals("Passport", db.complianceRequirement().observeAll().first().single().name)
        // An organisation id that was never stored reads as null rather than throwing.
        assertNull(db.organizationDao().getOrganizationById(1))
    }
}
