/*
 * Observes the employee's stored shifts with their event and timesheet: those of one day (the
 * millis of its local midnight), or all of them when the date is null.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.db.data.ShiftAllData
import com.selleria.worktracker.io.db.room.RoomDB
import io.reactivex.Flowable

class GetAllShiftsInteractor(private val db: RoomDB) : DbInteractor<GetAllShiftsInteractor.Params, List<ShiftAllData>>() {

    override fun load(params: Params): Flowable<List<ShiftAllData>> =
        params.date?.let { db.shiftDao().getAllShiftsByDate(it) } ?: db.shiftDao().getAllShiftsAllData()

    class Params(val date: Long?)
}
