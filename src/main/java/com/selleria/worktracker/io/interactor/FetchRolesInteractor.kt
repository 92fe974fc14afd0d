/*
 * Fetches the company's roles and replaces the stored ones.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.db.room.RoomDB
import com.selleria.worktracker.io.mapper.RoleMapper
import com.selleria.worktracker.io.retrofit.Api
import com.selleria.worktracker.io.retrofit.data.RoleResponse
import io.reactivex.Single
import retrofit2.Response

/**
 * The stored roles change only through onSuccess, which NetworkInteractor calls for a 2xx answer
 * with a body, so a failed fetch leaves the old roles in place.
 */
class FetchRolesInteractor(
    private val api: Api,
    private val db: RoomDB,
    private val mapper: RoleMapper
) : NetworkInteractor<FetchRolesInteractor.Params, List<RoleResponse>>() {

    override fun call(params: Params): Single<Response<List<RoleResponse>>> = api.getRoles()

    /**
     * Clear and insert share one Room transaction, so readers never see an empty table between the
     * two steps, and a failing insert undoes the clear.
     */
    override fun onSuccess(params: Params, data: List<RoleResponse>) = db.runInTransaction(Runnable {
        db.rolesDao().clear()
        db.rolesDao().insertRoleList(data.map(mapper::map))
    })

    /** Callers pass null: all roles are fetched. */
    class Params(val value: Any?)
}
