/*
 * Observes the stored roles.
 */
package com.selleria.worktracker.io.interactor

import com.selleria.worktracker.io.db.data.Role
import com.selleria.worktracker.io.db.room.RoomDB
import io.reactivex.Flowable

class GetRolesInteractor(private val db: RoomDB) : DbInteractor<GetRolesInteractor.Params, List<Role>>() {

    override fun load(params: Params): Flowable<List<Role>> = db.rolesDao().getAllRoles()

    /** Callers pass null: all roles are observed. */
    class Params(val value: Any?)
}
