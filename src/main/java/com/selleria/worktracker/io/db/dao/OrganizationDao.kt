/*
 * Declares bulk insert, full clear, a Flowable of all rows and a blocking nullable read by id.
 */
package com.selleria.worktracker.io.db.dao

import com.selleria.worktracker.io.db.data.Organization
import io.reactivex.Flowable

interface OrganizationDao {
    fun insertOrganizationList(organizationList: List<Organization>)
    fun clear()
    fun getAllOrganizations(): Flowable<List<Organization>>
    fun getOrganizationById(id: Long): Organization?
}
