/*
 * Timesheet rows. TimesheetDao_Impl runs the default body in one transaction.
 */
package com.selleria.worktracker.io.db.dao

import androidx.room.Transaction
import com.selleria.worktracker.io.db.data.Timesheet
import com.selleria.worktracker.io.mapper.TimesheetMapper
import com.selleria.worktracker.io.retrofit.data.EventResponse
import io.reactivex.Flowable

/**
 * Reads mostly come back as Flowables, while getTimesheetByShiftId answers directly.
 */
interface TimesheetDao {
    fun insertTimesheet(timesheet: Timesheet)
    fun insertTimesheetList(timesheetList: List<Timesheet>)

    /**
     * Clear and insert run in one transaction, so if mapping or inserting throws, the old rows
     * stay. An empty response list leaves the table empty.
     */
    @Transaction
    fun clearAndInsertListFromResponse(eventResponseList: List<EventResponse>, mapper: TimesheetMapper) {
        clear()
        // The timesheets of every event are flattened into one list. An event with null timesheets
        // adds none.
        insertTimesheetList(eventResponseList.flatMap { it.timesheets.orEmpty() }.map { mapper.map(it) })
    }

    fun clear()
    fun deleteByEvent(eventId: Long)
    fun getAllTimesheets(): Flowable<List<Timesheet>>
    fun getTimesheetById(id: Long): Flowable<Timesheet>
    /**
     * This is a direct read rather than a stream. It returns null when the shift has no stored
     * timesheet.
     */
    fun getTimesheetByShiftId(shiftId: Long): Timesheet?
    fun deleteByMissingEvents(eventIds: List<Long>)
    fun deleteMissingTimesheets(timesheetIds: List<Long>): Int
    fun deleteTimesheets(timesheetIds: List<Long>): Int
}
