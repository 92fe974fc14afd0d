/*
 * Declares stored-event access: single and bulk insert, delete by id or by a list of ids, full
 * clear, and Flowable reads of events and EventAllData.
 */
package com.selleria.worktracker.io.db.dao

import com.selleria.worktracker.io.db.data.Event
import com.selleria.worktracker.io.db.data.EventAllData
import io.reactivex.Flowable

interface EventDao {
    fun insertEvent(event: Event)
    fun insertEventList(eventList: List<Event>)
    fun clear()
    fun deleteEvent(eventId: Long)
    fun getAllEvents(): Flowable<List<Event>>
    fun getEventById(id: Long): Flowable<Event>
    fun getEventAllDataByEventId(id: Long): Flowable<List<EventAllData>>
    fun getEventAllData(): Flowable<List<EventAllData>>
    fun deleteMissingEvents(eventIds: List<Long>)
}
