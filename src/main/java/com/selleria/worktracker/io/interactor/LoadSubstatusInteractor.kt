/*
 * Keeps the company's availability substatuses in memory for the calendar and gives the colour a
 * day shows: the first chosen substatus's colour when available, else the colour of the state.
 */
package com.selleria.worktracker.io.interactor

import android.content.Context
import androidx.core.content.ContextCompat
import com.selleria.worktracker.R
import com.selleria.worktracker.io.db.data.Substatus
import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.ui.common.calendar.enums.AvailabilityState
import io.reactivex.schedulers.Schedulers

class LoadSubstatusInteractor(private val db: RoomDB, private val context: Context) {

    @Volatile
    private var substatuses: List<Substatus> = emptyList()

    init {
        Schedulers.io().scheduleDirect { update() }
    }

    /** Reads the stored substatuses again; blocking, so call it off the main thread. */
    fun update() {
        substatuses = db.substatusDao().getAllSubstatuses().blockingFirst()
    }

    fun getSubstatuses(): List<Substatus> = substatuses

    fun getColor(state: AvailabilityState, substatus: String?): Int {
        val handle = substatus?.split(",")?.firstOrNull { it.isNotBlank() }?.trim()
        return when (state) {
            AvailabilityState.AVAILABLE -> substatuses.firstOrNull { it.handle == handle }?.color
                ?: ContextCompat.getColor(context, R.color.availability_available)
            AvailabilityState.NA -> ContextCompat.getColor(context, R.color.availability_unavailable)
            else -> ContextCompat.getColor(context, R.color.availability_unknown)
        }
    }
}
