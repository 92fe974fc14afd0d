/*
 * Declares bulk insert, full clear and a Flowable of every row for the Availability table.
 */
package com.selleria.worktracker.io.db.dao

import com.selleria.worktracker.io.db.data.Availability
import io.reactivex.Flowable

interface AvailabilityDao {
    fun insertAvailabilityList(availabilityList: List<Availability>)
    fun clear()
    fun getAllAvailability(): Flowable<List<Availability>>
}
