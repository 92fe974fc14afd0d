/*
 * Declares bulk insert, full clear, Flowable reads of all rows or one id, and a blocking read.
 */
package com.selleria.worktracker.io.db.dao

import com.selleria.worktracker.io.db.data.Role
import io.reactivex.Flowable

interface RoleDao {
    fun insertRoleList(roleList: List<Role>)
    fun clear()
    fun getAllRoles(): Flowable<List<Role>>
    fun getAllRolesRaw(): List<Role>
    fun getRoleById(roleId: Long): Flowable<Role>
}
