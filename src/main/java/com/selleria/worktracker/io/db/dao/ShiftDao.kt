/*
 * Shift rows; the reads join each shift with its event, timesheet, filled timesheet,
 * organisation and location. ShiftDao_Impl runs the default body in one transaction.
 */
package com.selleria.worktracker.io.db.dao

import androidx.room.Transaction
import com.selleria.worktracker.io.db.data.Role
import com.selleria.worktracker.io.db.data.Shift
import com.selleria.worktracker.io.db.data.ShiftAllData
import com.selleria.worktracker.io.mapper.ShiftMapper
import com.selleria.worktracker.io.retrofit.data.EventResponse
import io.reactivex.Flowable

interface ShiftDao {
    fun insertShiftList(shiftList: List<Shift>)

    @Transaction
    fun clearAndInsertShiftsFromResponse(eventResponses: List<EventResponse>, shiftMapper: ShiftMapper, roles: List<Role>) {
        clear()
        insertShiftList(eventResponses.flatMap { it.shifts.orEmpty() }.map { shiftMapper.map(it, roles) })
    }

    fun clear()
    fun deleteByEvent(eventId: Long)
    fun getAllShiftsByDate(date: Long): Flowable<List<ShiftAllData>>
    fun getAllShiftsAllData(): Flowable<List<ShiftAllData>>
    fun deleteByMissingEvents(eventIds: List<Long>)
}
