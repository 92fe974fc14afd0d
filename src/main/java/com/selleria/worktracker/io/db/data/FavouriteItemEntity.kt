/*
 * Immutable record of an employee's favourite sublocation, scoped by company, organization and
 * location ids.
 */
package com.selleria.worktracker.io.db.data

data class FavouriteItemEntity(
    val tmEmployeeFavouriteId: Long,
    val companyId: Long,
    val tmEmployeeId: Long,
    val organizationId: Long,
    val orgLocationId: Long,
    val orgSublocationId: Long,
    val orgSublocationName: String
)
