/*
 * Stores the company's substatuses: inserts one or a list, clears them all, and observes them all
 * or one by handle.
 */
package com.selleria.worktracker.io.db.dao

import com.selleria.worktracker.io.db.data.Substatus
import io.reactivex.Flowable

interface SubstatusDao {
    fun insertSubstatus(substatus: Substatus)
    fun insertSubstatusList(substatusList: List<Substatus>)
    fun clear()
    fun getAllSubstatuses(): Flowable<List<Substatus>>
    fun getSubstatusByHandle(handle: String): Flowable<Substatus>
}
