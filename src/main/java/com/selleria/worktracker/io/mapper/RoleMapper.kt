/*
 * Turns a server role into a Role row with its positions and minimum breaks.
 */
package com.selleria.worktracker.io.mapper

import com.selleria.worktracker.io.db.data.Role
import com.selleria.worktracker.io.retrofit.data.RoleResponse

class RoleMapper {

    fun map(response: RoleResponse): Role = with(response) {
        Role(tmRoleId, companyId, name, isActive == 1, positions ?: emptyList(), minBreaks?.map { it.toDomain() } ?: emptyList())
    }
}
