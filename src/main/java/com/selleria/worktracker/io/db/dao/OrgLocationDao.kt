/*
 * Declares organisation location storage: single and bulk insert, full clear, Flowable reads of
 * all rows or one id, and blocking list reads.
 */
package com.selleria.worktracker.io.db.dao

import com.selleria.worktracker.io.db.data.OrgLocation
import io.reactivex.Flowable

interface OrgLocationDao {
    fun insertOrgLocation(orgLocation: OrgLocation)
    fun insertOrgLocationList(orgLocationList: List<OrgLocation>)
    fun clear()
    fun getAllOrgLocations(): Flowable<List<OrgLocation>>
    fun getAllOrgLocationsRaw(): List<OrgLocation>
    fun getOrgLocationById(id: Long): Flowable<OrgLocation>
    fun getOrgLocationsByOrgId(id: Long): List<OrgLocation>
}
