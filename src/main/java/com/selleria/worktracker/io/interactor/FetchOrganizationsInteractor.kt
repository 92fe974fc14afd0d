/*
 * Fetches the organisations the company works for and replaces the stored organisations and
 * their locations.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.mapper.OrgLocationMapper
import com.selleria.worktracker.io.mapper.OrganizationMapper
import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.data.OrganizationResponse
import io.reactivex.Single
import retrofit2.Response

class FetchOrganizationsInteractor(
    private val api: Api,
    private val db: RoomDB,
    private val organizationMapper: OrganizationMapper,
    private val orgLocationMapper: OrgLocationMapper
) : NetworkInteractor<FetchOrganizationsInteractor.Params, List<OrganizationResponse>>() {

    /**
     * params is ignored, because the request takes no arguments.
     */
    override fun call(params: Params): Single<Response<List<OrganizationResponse>>> = api.getOrganizations()

    /**
     * Organisations and their locations are replaced together in one transaction, so the two
     * tables always come from the same response.
     */
    override fun onSuccess(params: Params, data: List<OrganizationResponse>) = db.runInTransaction(Runnable {
        db.organizationDao().clear()
        db.organizationDao().insertOrganizationList(data.map(organizationMapper::map))
        db.orgLocationDao().clear()
        // Each organisation's org_locations are flattened into one list, and a null list adds
        // none. For example, two organisations with 2 locations and null locations store 2 rows.
        db.orgLocationDao().insertOrgLocationList(data.flatMap { it.org_locations.orEmpty() }.map(orgLocationMapper::map))
    })

    /** Callers pass null: all organisations are fetched. */
    class Params(val value: Any?)
}
